/*
 * Publishes twenty fixed T.d_2 objects for the account screens, each built from either a
 * SettingsContentLambda singleton or a SettingsComposables member. Every wrapper passes false plus
 * its own number, and no two fields in these files repeat a number. Reading any field initializes
 * this class, which in turn initializes SettingsContentLambda, so all thirty of its instances then
 * exist.
 */
package app.settings.ui;

public abstract class AccountComposables {

    public static final T.d_2 signOutAllButtonLambda =
            new T.d_2(false, -1032288822, SettingsComposables.signOutAllButton);

    /**
     * cancelTextButtonLambda, cancelDialogButtonLambda, cancelFormButtonLambda and
     * cancelOutlineButtonLambda each wrap a different SettingsComposables member, so they are not
     * interchangeable.
     */
    public static final T.d_2 cancelTextButtonLambda =
            new T.d_2(false, 1854952524, SettingsComposables.cancelTextButton);

    /**
     * These two map to SettingsContentLambda cases 13 and 14: the "Sign Out Everywhere" heading
     * and its explanation text.
     */
    public static final T.d_2 signOutEverywhereTitleLambda =
            new T.d_2(false, 744875281, SettingsContentLambda.signOutEverywhereTitle);

    public static final T.d_2 signOutEverywhereDescriptionLambda =
            new T.d_2(false, 41012306, SettingsContentLambda.signOutEverywhereDescription);

    /**
     * Cases 15 to 18 give the "Security" heading, a "Back" icon and two leading icons drawn with
     * identical arguments.
     */
    public static final T.d_2 securityTitleLambda =
            new T.d_2(false, 1253353152, SettingsContentLambda.securityTitle);

    public static final T.d_2 securityBackIconLambda =
            new T.d_2(false, 1955423583, SettingsContentLambda.securityBackIcon);

    public static final T.d_2 securityIconLambda =
            new T.d_2(false, -2080352714, SettingsContentLambda.securityIcon);

    public static final T.d_2 securityIconPaddedLambda =
            new T.d_2(false, 677543597, SettingsContentLambda.securityIconPadded);

    /**
     * Cases 19, 7 and 8 supply the current, new and confirm password labels, and case 9 gives the
     * verification-code hint.
     */
    public static final T.d_2 currentPasswordTitleLambda =
            new T.d_2(false, -216931063, SettingsContentLambda.currentPasswordTitle);

    public static final T.d_2 newPasswordTitleLambda =
            new T.d_2(false, -1482701440, SettingsContentLambda.newPasswordTitle);

    public static final T.d_2 confirmPasswordTitleLambda =
            new T.d_2(false, -1858534911, SettingsContentLambda.confirmPasswordTitle);

    public static final T.d_2 verificationCodeHintLambda =
            new T.d_2(false, -1647847617, SettingsContentLambda.verificationCodeHint);

    public static final T.d_2 cancelDialogButtonLambda =
            new T.d_2(false, 1543237755, SettingsComposables.cancelDialogButton);

    public static final T.d_2 disable2faButtonLambda =
            new T.d_2(false, 768152727, SettingsComposables.disable2faButton);

    public static final T.d_2 passwordTitleLambda =
            new T.d_2(false, -1715106296, SettingsContentLambda.passwordTitle);

    public static final T.d_2 cancelFormButtonLambda =
            new T.d_2(false, 996591172, SettingsComposables.cancelFormButton);

    public static final T.d_2 deleteAccountButtonLambda =
            new T.d_2(false, 747113333, SettingsComposables.deleteAccountButton);

    /**
     * Cases 11 and 12 label the delete-account fields; case 12 shows the text "Type 'DELETE MY
     * ACCOUNT'".
     */
    public static final T.d_2 yourPasswordTitleLambda =
            new T.d_2(false, -93747738, SettingsContentLambda.yourPasswordTitle);

    public static final T.d_2 deleteAccountHintLambda =
            new T.d_2(false, 1970175389, SettingsContentLambda.deleteAccountHint);

    public static final T.d_2 cancelOutlineButtonLambda =
            new T.d_2(false, 812956194, SettingsComposables.cancelOutlineButton);
}
