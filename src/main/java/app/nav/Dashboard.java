/*
 * Defines the dashboard navigation destination as one shared instance, with route key "dashboard"
 * but shown label "Home", while toString still gives "Dashboard". Any Dashboard instance equals
 * any other and hashes to one constant.
 */
package app.nav;

import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;


public final class Dashboard extends Route {
    public static final Dashboard DASHBOARD;

    static {
        // The filled and outlined Dashboard icons of material-icons-extended.
        DASHBOARD = new Dashboard("dashboard", "Home", androidx.compose.material.icons.filled.DashboardKt.getDashboard(Icons.Filled.INSTANCE), androidx.compose.material.icons.outlined.DashboardKt.getDashboard(Icons.Outlined.INSTANCE));
    }

    public Dashboard(String route, String label, ImageVector filledIcon, ImageVector outlinedIcon) {
        super(route, label, filledIcon, outlinedIcon);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Matches on type alone, so a Dashboard built with other arguments still equals DASHBOARD.
        return !(other instanceof Dashboard) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1031727336;
    }

    @Override
    public final String toString() {
        return "Dashboard";
    }
}
