/*
 * Composable lambda that draws DashboardComponents.Button with the eight values captured at
 * construction. Compose calls invoke with a Composer and a flags argument, but that argument is
 * ignored and the captured flags drive the call instead.
 */
package app.ui.callout;

import L.Composer;
import a3.Function0;
import a3.Function2;
import app.ui.dashboard.DashboardComponents;
import N2.Unit;

public final class CalloutActionInvoker implements Function2 {
    public final int buttonKind;
    public final boolean enabled;
    public final boolean visible;
    public final int tintColor;
    public final boolean selected;
    public final X.r_2 shape;
    public final Function0 onClick;
    public final int flags;

    public CalloutActionInvoker(int buttonKind, boolean enabled, boolean visible,
                                int tintColor, boolean selected, X.r_2 shape,
                                Function0 onClick, int flags) {
        this.buttonKind = buttonKind;
        this.enabled = enabled;
        this.visible = visible;
        this.tintColor = tintColor;
        this.selected = selected;
        this.shape = shape;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Sets bit 0 of the captured flags before passing them through L.d_2.Y. For example, 4
        // becomes 5 and 5 stays 5, and the result is the last argument to Button.
        int changed = L.d_2.Y(this.flags | 1);
        DashboardComponents.Button(buttonKind, enabled, visible, tintColor, selected,
                shape, onClick, (Composer) composer, changed);
        return Unit.INSTANCE;
    }
}
