/*
 * Holds eight T.d_2 wrappers. Cases 20 and 21 supply the "Sign Out" title and the "Are you sure
 * you want to sign out?" text, and cases 22 and 23 the "Settings" heading and a "Back" icon. The
 * other four fields wrap SettingsComposables members.
 */
package app.settings.ui;

public abstract class VoipComposables {

    public static final T.d_2 signOutTextButtonLambda =
            new T.d_2(false, -481301720, SettingsComposables.signOutTextButton);

    public static final T.d_2 dismissTextButtonLambda =
            new T.d_2(false, 1733081898, SettingsComposables.dismissTextButton);

    public static final T.d_2 signOutTitleLambda =
            new T.d_2(false, -1984942161, SettingsContentLambda.signOutTitle);

    public static final T.d_2 signOutConfirmTextLambda =
            new T.d_2(false, 1269733296, SettingsContentLambda.signOutConfirmText);

    public static final T.d_2 settingsTitleLambda =
            new T.d_2(false, -1903549282, SettingsContentLambda.settingsTitle);

    public static final T.d_2 settingsBackIconLambda =
            new T.d_2(false, 1579862653, SettingsContentLambda.settingsBackIcon);

    /**
     * downloadUpdateButtonLambda and signOutIconButtonLambda wrap SettingsComposables members
     * rather than indexed SettingsContentLambda instances.
     */
    public static final T.d_2 downloadUpdateButtonLambda =
            new T.d_2(false, 486592792, SettingsComposables.downloadUpdateButton);

    public static final T.d_2 signOutIconButtonLambda =
            new T.d_2(false, -662079211, SettingsComposables.signOutIconButton);
}
