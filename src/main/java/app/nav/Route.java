/*
 * Base type for navigation destinations. The constructor stores the route, title and two icons
 * without any checks, so subclasses may pass nulls.
 */
package app.nav;

import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.Arrays;
import java.util.List;

/** Navigation destination with its route, title and icons. */
public abstract class Route {
    public final String route;
    public final String title;
    public final ImageVector icon;
    public final ImageVector selectedIcon;

    public Route(String route, String title, ImageVector icon, ImageVector selectedIcon) {
        this.route = route;
        this.title = title;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }

    /**
     * Arrays.asList gives a fixed-size list in the order Dashboard, Callouts, Customers, Invoices,
     * More. set works, but add and remove throw UnsupportedOperationException.
     */
    public static final List ALL_ROUTES = Arrays.asList(new Route[]{
        Dashboard.DASHBOARD,
        Callouts.CALLOUTS,
        Customers.CUSTOMERS,
        InvoicesRoute.INVOICES,
        MoreRoute.MORE
    });
}
