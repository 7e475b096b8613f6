/*
 * Builds four static holders at class initialisation, wrapping JobScreenComposables ids 14 to 17;
 * the clear-icon holder uses id 17, which JobScreenComposables renders through its default branch.
 */
package app.ui.workshop;

import T.d_2;

public abstract class SearchBarLambdas {

    public static final d_2 clearIconLambda;
    public static final d_2 newJobIconLambda;
    public static final d_2 searchIconLambda;
    public static final d_2 searchJobsPlaceholderLambda;
    static {
        newJobIconLambda = new d_2(false, 577734896, JobScreenComposables.newJobIcon);
        searchJobsPlaceholderLambda = new d_2(false, 218033077, JobScreenComposables.searchJobsPlaceholder);
        searchIconLambda = new d_2(false, -1916377674, JobScreenComposables.searchIcon);
        clearIconLambda = new d_2(false, -1230614097, JobScreenComposables.clearIcon);
    }
}
