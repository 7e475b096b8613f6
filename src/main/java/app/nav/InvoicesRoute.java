package app.nav;

public final class InvoicesRoute extends Route {
    public static final InvoicesRoute INVOICES = new InvoicesRoute(
        "invoices", "Invoices", a.a_2.x(), I.c_2.v()
    );

    /**
     * Every instance compares equal to every other, whatever the field values.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InvoicesRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash, in keeping with equals, which treats all instances as equal.
        return 1191335394;
    }

    @Override
    public final String toString() {
        return "Invoices";
    }

    public InvoicesRoute(String route, String title, k0.f_2 icon, k0.f_2 selectedIcon) {
        super(route, title, icon, selectedIcon);
    }
}
