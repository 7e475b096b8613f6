/*
 * A single callback type that, when invoked, changes one captured Compose MutableState in the way
 * its integer kind selects. Most kinds write a fixed true or false. Six kinds flip the current
 * Boolean, and one reloads a WebView held in the state. Each call returns Unit, and kind and state
 * are fixed at construction.
 */
package app.ui.screens;

public final class FlagToggleAction implements kotlin.jvm.functions.Function0 {
    /**
     * Any value from 0 to 28 picks its own case. Anything else, negative values included, falls to
     * the default, which writes false.
     */
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public FlagToggleAction(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    // Each kind is a separate lambda sharing this class: it sets, clears or flips the captured state.
    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The state's value type depends on kind: Boolean for every case except 19, where it holds
        // a WebView or null.
        androidx.compose.runtime.MutableState state = this.state;
        switch (kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                return unit;
            case 2:
                state.setValue(Boolean.TRUE);
                return unit;
            case 3:
                // Flips the stored Boolean, so true becomes false and false becomes true. The
                // value must already be a non-null Boolean: null fails at booleanValue() and any
                // other type fails at the cast.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 4:
                state.setValue(Boolean.FALSE);
                return unit;
            case 5:
                state.setValue(Boolean.TRUE);
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                return unit;
            case 9:
                state.setValue(Boolean.TRUE);
                return unit;
            case 10:
                // Same flip as kind 3. Kinds 13, 14, 20 and 27 flip in the same way.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 11:
                state.setValue(Boolean.FALSE);
                return unit;
            case 12:
                state.setValue(Boolean.FALSE);
                return unit;
            case 13:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 14:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 15:
                state.setValue(Boolean.TRUE);
                return unit;
            case 16:
                state.setValue(Boolean.FALSE);
                return unit;
            case 17:
                state.setValue(Boolean.TRUE);
                return unit;
            case 18:
                state.setValue(Boolean.FALSE);
                return unit;
            case 19:
                // This state holds a WebView rather than a Boolean and is never written here. A
                // null value makes the call do nothing.
                android.webkit.WebView webView = (android.webkit.WebView) state.getValue();
                if (webView != null) {
                    webView.reload();
                }
                return unit;
            case 20:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 21:
                state.setValue(Boolean.FALSE);
                return unit;
            case 22:
                state.setValue(Boolean.FALSE);
                return unit;
            case 23:
                state.setValue(Boolean.TRUE);
                return unit;
            case 24:
                state.setValue(Boolean.FALSE);
                return unit;
            case 25:
                java.util.List list = app.ui.workshop.JobStatusLabelsKt.getJobStatuses();
                state.setValue(Boolean.FALSE);
                return unit;
            case 26:
                java.util.List list2 = app.ui.workshop.JobStatusLabelsKt.getJobStatuses();
                state.setValue(Boolean.TRUE);
                return unit;
            case 27:
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            case 28:
                state.setValue(Boolean.FALSE);
                return unit;
            // This branch is reached by kinds above 28 or below 0, and it behaves like the
            // clearing kinds.
            default:
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
