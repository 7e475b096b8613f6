/*
 * Declares the single More destination with route "more", built in a static initializer, and fixes
 * its equality, hash and string forms for the whole type.
 */
package app.nav;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;


public final class MoreRoute extends Route {
    public static final MoreRoute MORE;

    static {
        // The filled and outlined Menu icons of material-icons-extended.
        MORE = new MoreRoute("more", "More", androidx.compose.material.icons.filled.MenuKt.getMenu(Icons.Filled.INSTANCE), androidx.compose.material.icons.outlined.MenuKt.getMenu(Icons.Outlined.INSTANCE));
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Every MoreRoute equals every other regardless of its field values, and hashCode returns
        // one constant, so the two stay consistent.
        if (!(other instanceof MoreRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -160674735;
    }

    @Override
    public final String toString() {
        return "More";
    }

    public MoreRoute(String route, String title, ImageVector icon, ImageVector selectedIcon) {
        super(route, title, icon, selectedIcon);
    }
}
