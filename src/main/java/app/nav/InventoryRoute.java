/*
 * Abstract Route base that passes null for every Route argument and has sort order 0.
 */
package app.nav;

public abstract class InventoryRoute extends Route {
    public static final int SORT_ORDER;

    static {
        SORT_ORDER = 0;
    }

    protected InventoryRoute() {
        super(null, null, null, null);
    }
}
