/*
 * Null-field Route whose SORT_ORDER, always 0, is not a constant, so reading it initializes the
 * class.
 */
package app.nav;

public abstract class RouteStubO extends Route {

    protected RouteStubO() { super(null, null, null, null); }

    public static final int SORT_ORDER;

    static {
        SORT_ORDER = 0;
    }
}
