/*
 * Holds T.d_2 wrappers for role screens. Case 2 renders the "Roles & Permissions" heading, case 3
 * a "Back" icon, and cases 4 and 5 identical leading icons.
 */
package app.settings.ui;

public abstract class SecurityComposables {

    public static final T.d_2 securityTitleLambda =
            new T.d_2(false, 1725796700, SettingsContentLambda.rolesTitle);

    public static final T.d_2 securityBackLambda =
            new T.d_2(false, 952960029, SettingsContentLambda.rolesBackIcon);

    public static final T.d_2 securityIconLambda =
            new T.d_2(false, -2004838490, SettingsContentLambda.leadingIcon);

    public static final T.d_2 securityIconPaddedLambda =
            new T.d_2(false, -1847265393, SettingsContentLambda.leadingIconPadded);

    public static final T.d_2 securityLambda =
            new T.d_2(false, 1814838344, SettingsComposables.rolePermissionsCard);

    /**
     * This wraps case 6, the "Full Access" label, and the next field wraps
     * SettingsComposables.cancelButton.
     */
    public static final T.d_2 signOutLambda =
            new T.d_2(false, -996223021, SettingsContentLambda.fullAccessLabel);

    public static final T.d_2 signOutConfirmLambda =
            new T.d_2(false, 297416669, SettingsComposables.cancelButton);
}
