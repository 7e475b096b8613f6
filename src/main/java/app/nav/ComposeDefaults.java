package app.nav;

/**
 * Holds the shared composable block for the go-back button content, created once at class load.
 */
public abstract class ComposeDefaults {
    public static final composition.ComposableBlock defaultStyle;

    static {
        GoBackButtonContent instance = GoBackButtonContent.instance;
        // The integer is the block's stable composition key; changing it drops remembered state.
        defaultStyle = new composition.ComposableBlock(false, -1684957074, instance);
    }
}
