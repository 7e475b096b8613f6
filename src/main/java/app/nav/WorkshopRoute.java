package app.nav;

public final class WorkshopRoute extends Route {
    public static final WorkshopRoute WORKSHOP;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WorkshopRoute)) return false;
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

    public WorkshopRoute(String route, String title, k0.f_2 icon, k0.f_2 selectedIcon) {
        super(route, title, icon, selectedIcon);
    }

    static {
        // This runs after the members above, so WORKSHOP stays null until class initialisation
        // reaches this line.
        WORKSHOP = new WorkshopRoute("workshop", "Workshop", v3.d_2.k(), I.d_2.r());
    }
}
