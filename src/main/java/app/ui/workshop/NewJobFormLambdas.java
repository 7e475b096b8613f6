/*
 * Creates eight static holders at class initialisation: seven wrap JobScreenComposables ids 7 to
 * 13 and one wraps ButtonContent.invoice, each with false and its own fixed integer.
 */
package app.ui.workshop;

import T.d_2;

public abstract class NewJobFormLambdas {

    public static final d_2 addIconLambda;
    public static final d_2 backNavIconLambda;
    public static final d_2 customerSearchIconLambda;
    public static final d_2 invoiceLambda;
    public static final d_2 newJobTitleLambda;
    public static final d_2 pictureIconLambda;
    public static final d_2 problemLabelLambda;
    public static final d_2 searchCustomerTitleLambda;
    static {
        newJobTitleLambda = new d_2(false, -2058174686, JobScreenComposables.newJobTitle);
        // Wraps newJobBackIcon, not backIcon, so it renders case 8 of JobScreenComposables; cases
        // 5 and 8 make the same call.
        backNavIconLambda = new d_2(false, -1681814015, JobScreenComposables.newJobBackIcon);
        searchCustomerTitleLambda = new d_2(false, -793566647, JobScreenComposables.searchCustomerTitle);
        customerSearchIconLambda = new d_2(false, -945243769, JobScreenComposables.customerSearchIcon);
        addIconLambda = new d_2(false, 76327146, JobScreenComposables.addIcon);
        problemLabelLambda = new d_2(false, 1404729667, JobScreenComposables.problemLabel);
        pictureIconLambda = new d_2(false, -547820287, JobScreenComposables.pictureIcon);
        invoiceLambda = new d_2(false, 380619931, ButtonContent.invoice);
    }
}
