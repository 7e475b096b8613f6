package app.nav;

import java.util.List;

/** Navigation destination with its route, title and icons. */
public abstract class Route {
    public final String route;
    public final String title;
    public final k0.f_2 icon;
    public final k0.f_2 selectedIcon;

    public Route(String route, String title, k0.f_2 icon, k0.f_2 selectedIcon) {
        this.route = route;
        this.title = title;
        this.icon = icon;
        this.selectedIcon = selectedIcon;
    }

    /**
     * Fixes the order of the routes in the list. Each entry must already be initialised when this
     * field is built, or a null enters the list.
     */
    public static final List ALL_ROUTES = O2.n_2.M(new Route[]{
        DashboardRoute.INSTANCE,
        CalloutsRoute.INSTANCE,
        CustomersRoute.INSTANCE,
        InvoicesRoute.INVOICES,
        MoreRoute.MORE
    });
}
