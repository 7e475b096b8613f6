/*
 * Abstract Route base with all-null Route arguments and sort order 0.
 */
package app.nav;

public abstract class QuotesRoute extends Route {
    public static final int SORT_ORDER;

    static {
        SORT_ORDER = 0;
    }

    protected QuotesRoute() {
        super(null, null, null, null);
    }
}
