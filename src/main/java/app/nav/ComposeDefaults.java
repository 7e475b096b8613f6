/*
 * Holds defaultStyle: the go-back button content function, wrapped once at class initialization as
 * a Compose lambda under a fixed key.
 */
package app.nav;

public abstract class ComposeDefaults {
    public static final androidx.compose.runtime.internal.ComposableLambda defaultStyle;

    static {
        kotlin.jvm.functions.Function3 instance = GoBackButtonContentKt.getGoBackButtonContent();
        defaultStyle = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1684957074, false, instance);
    }
}
