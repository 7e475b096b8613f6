/*
 * Builds ten static holders once, when the class is first initialised, each pairing false and a
 * fixed integer with one shared content instance from ButtonContent or JobScreenComposables. The
 * JobScreenComposables instances used are ids 0 to 6; the holders only store these references, and
 * the integers are all distinct across this class, NewJobFormLambdas and SearchBarLambdas.
 */
package app.ui.workshop;

import T.d_2;

public abstract class JobScreenLambdas {

    public static final d_2 actionIconLambda;
    public static final d_2 backIconLambda;
    public static final d_2 deleteIconLambda;
    public static final d_2 deleteJobTitleLambda;
    public static final d_2 deleteJobWarningLambda;
    public static final d_2 fabLambda;
    public static final d_2 headerLambda;
    public static final d_2 jobDetailsLambda;
    public static final d_2 subHeaderLambda;
    public static final d_2 warrantyRepairLambda;
    static {
        headerLambda = new d_2(false, 1055529012, ButtonContent.header);
        subHeaderLambda = new d_2(false, 902751408, ButtonContent.subHeader);
        actionIconLambda = new d_2(false, -2100696895, JobScreenComposables.actionIcon);
        deleteJobTitleLambda = new d_2(false, 255731104, JobScreenComposables.deleteJobTitle);
        deleteJobWarningLambda = new d_2(false, -1682808193, JobScreenComposables.deleteJobWarning);
        jobDetailsLambda = new d_2(false, 2086444497, JobScreenComposables.jobDetailsTitle);
        backIconLambda = new d_2(false, 158922514, JobScreenComposables.backIcon);
        deleteIconLambda = new d_2(false, -1072765853, JobScreenComposables.deleteIcon);
        fabLambda = new d_2(false, 805092851, ButtonContent.fab);
        warrantyRepairLambda = new d_2(false, 1664903154, JobScreenComposables.warrantyRepairLabel);
    }
}
