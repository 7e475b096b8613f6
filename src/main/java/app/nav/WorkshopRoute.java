/*
 * Declares the single Workshop destination, with route "workshop" and the filled and outlined
 * Build icons. NavigateLambda cases 3 and 28 both navigate to it.
 */
package app.nav;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class WorkshopRoute extends Route {
    public static final WorkshopRoute WORKSHOP;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkshopRoute)) return false;
        // Equality ignores every field, so any two WorkshopRoute objects are equal and share the
        // constant hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 590472323;
    }

    @Override
    public final String toString() {
        return "Workshop";
    }

    public WorkshopRoute(String route, String title, ImageVector icon, ImageVector selectedIcon) {
        super(route, title, icon, selectedIcon);
    }

    static {
        WORKSHOP = new WorkshopRoute("workshop", "Workshop", androidx.compose.material.icons.filled.BuildKt.getBuild(Icons.Filled.INSTANCE), androidx.compose.material.icons.outlined.BuildKt.getBuild(Icons.Outlined.INSTANCE));
    }
}
