/*
 * Holds shared ContentLambda wrappers. Each pairs an integer key with one reusable content
 * function taken from SettingsFieldContent, SettingsContentLambda or SettingsComposables, so
 * settings screens can pass the same slot content by reference. All fields are created once during
 * class initialization: the first inline, the rest in the static block, which runs after it in
 * textual order. Every wrapper passes false as its first argument.
 */
package app.settings.ui;

/**
 * Has only static members and is declared abstract, so it serves as a holder for its fields rather
 * than as an object.
 */
public abstract class SettingsComposables2 {

    /**
     * Wraps SettingsContentLambda.voipSettingsTitle, so the field name and the wrapped member's
     * name differ. When tracing what a wrapper draws, go by its third argument.
     */
    public static final composable.ContentLambda dialogContentLambda = new composable.ContentLambda(false, -741146732, SettingsContentLambda.voipSettingsTitle);

    public static final composable.ContentLambda backIconLambda;
    public static final composable.ContentLambda settingsRowLambda;
    public static final composable.ContentLambda paddedIconLambda;
    public static final composable.ContentLambda sipServerLabelLambda;
    public static final composable.ContentLambda sipHostHintLambda;
    public static final composable.ContentLambda dnsIconLambda;
    public static final composable.ContentLambda portLabelLambda;
    public static final composable.ContentLambda domainLabelLambda;
    public static final composable.ContentLambda sameAsServerLabelLambda;
    public static final composable.ContentLambda usernameExtensionLabelLambda;
    public static final composable.ContentLambda defaultIconLambda;
    public static final composable.ContentLambda passwordLabelLambda;
    public static final composable.ContentLambda phoneIconLambda;
    public static final composable.ContentLambda defaultCallerIdLabelLambda;
    public static final composable.ContentLambda phoneHintLambda;
    public static final composable.ContentLambda serverIconLambda;

    static {
        // All sixteen integer keys in this class are distinct. Reading SettingsFieldContent's
        // static instances here triggers that class's initialization first, so the shared
        // instances exist before they are wrapped.
        backIconLambda = new composable.ContentLambda(false, -718241933, SettingsFieldContent.backIcon);
        // Wraps SettingsComposables.saveButton, the only wrapper in this class drawn from that
        // class.
        settingsRowLambda = new composable.ContentLambda(false, 113391294, SettingsComposables.saveButton);
        paddedIconLambda = new composable.ContentLambda(false, 722971530, SettingsFieldContent.paddedIcon);
        sipServerLabelLambda = new composable.ContentLambda(false, 2109504916, SettingsFieldContent.sipServerLabel);
        sipHostHintLambda = new composable.ContentLambda(false, -1660656269, SettingsFieldContent.sipHostHint);
        dnsIconLambda = new composable.ContentLambda(false, -1135850158, SettingsFieldContent.dnsIcon);
        portLabelLambda = new composable.ContentLambda(false, 1901468024, SettingsFieldContent.portLabel);
        domainLabelLambda = new composable.ContentLambda(false, -218447057, SettingsFieldContent.domainLabel);
        sameAsServerLabelLambda = new composable.ContentLambda(false, -1961504498, SettingsContentLambda.sameAsServerLabel);
        usernameExtensionLabelLambda = new composable.ContentLambda(false, -369974891, SettingsContentLambda.usernameExtensionLabel);
        defaultIconLambda = new composable.ContentLambda(false, 679637331, SettingsContentLambda.defaultIcon);
        // The SettingsFieldContent fields whose names end in Lambda (passwordLabelLambda,
        // phoneIconLambda, phoneHintLambda) are plain instances with index 0, 1 and 3, not
        // ContentLambda wrappers.
        passwordLabelLambda = new composable.ContentLambda(false, 1656103820, SettingsFieldContent.passwordLabelLambda);
        phoneIconLambda = new composable.ContentLambda(false, 1016134602, SettingsFieldContent.phoneIconLambda);
        defaultCallerIdLabelLambda = new composable.ContentLambda(false, 1445512598, SettingsFieldContent.defaultCallerIdLabel);
        phoneHintLambda = new composable.ContentLambda(false, 1970318709, SettingsFieldContent.phoneHintLambda);
        serverIconLambda = new composable.ContentLambda(false, -1799842476, SettingsFieldContent.serverIcon);
    }
}
