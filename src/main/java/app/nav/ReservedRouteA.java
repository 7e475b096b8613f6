/*
 * Abstract Route base that gives null for all four Route arguments and has sort order 0.
 */
package app.nav;

public abstract class ReservedRouteA extends Route {
    public static final int SORT_ORDER;

    static {
        SORT_ORDER = 0;
    }

    protected ReservedRouteA() {
        super(null, null, null, null);
    }
}
