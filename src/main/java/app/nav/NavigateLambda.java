/*
 * Turns an index into one navigation action on a stored controller, so a single Function0 type can
 * serve every navigation callback. Each invoke either navigates through the static F_2.k, passing
 * the route with null and 6 as the last two arguments, or calls l() on the controller. String
 * routes are either literals or the route field of a Route singleton, and before navigating every
 * literal branch reads SORT_ORDER from a stub class. Every branch returns Unit.INSTANCE.
 */
package app.nav;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Navigation actions on the nav controller, selected by {@link #$index}. */
public final class NavigateLambda implements Function0 {
    /**
     * Indices are positional and shared with callers such as NavGraphLambda, which passes 16 to 20
     * and 24. Renumbering a case silently changes what those callers do.
     */
    public final int $index;
    public final androidx.navigation.F_2 $navController;

    public NavigateLambda(androidx.navigation.F_2 navController, int index) {
        this.$index = index;
        this.$navController = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.navigation.F_2 navController = this.$navController;
        switch (this.$index) {
            case 0:
                {
                    // Reading the field loads the route class before navigating.
                    int sortOrder = RouteStubU.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "settings", null, 6);
                    return unit;
                }
            case 1:
                {
                    // As in case 0, the stub field is read into an unused local before navigating.
                    // The same holds for every literal route below.
                    int sortOrder = InventoryRouteStub.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "inventory", null, 6);
                    return unit;
                }
            case 2:
                // Cases that use a route object read its route field. Cases 3 and 28 therefore
                // both go to "workshop", and case 4 goes to "invoices".
                androidx.navigation.F_2.k(navController, CustomersRoute.INSTANCE.route, null, 6);
                return unit;
            case 3:
                androidx.navigation.F_2.k(navController, WorkshopRoute.WORKSHOP.route, null, 6);
                return unit;
            case 4:
                androidx.navigation.F_2.k(navController, InvoicesRoute.INVOICES.route, null, 6);
                return unit;
            case 5:
                androidx.navigation.F_2.k(navController, CalloutsRoute.INSTANCE.route, null, 6);
                return unit;
            case 6:
                {
                    int sortOrder = RouteStubI.SORT_ORDER;
                    // The target string shares the "invoices" prefix with case 4, but it is passed
                    // as a separate literal.
                    androidx.navigation.F_2.k(navController, "invoices/new", null, 6);
                    return unit;
                }
            // Indices 7 to 11, 13 to 16 and 22 to 26 only call l(), so they all behave the same.
            case 7:
                navController.l();
                return unit;
            case 8:
                navController.l();
                return unit;
            case 9:
                navController.l();
                return unit;
            case 10:
                navController.l();
                return unit;
            case 11:
                navController.l();
                return unit;
            case 12:
                {
                    int sortOrder = RouteStubH.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "inventory/new", null, 6);
                    return unit;
                }
            case 13:
                navController.l();
                return unit;
            case 14:
                navController.l();
                return unit;
            case 15:
                navController.l();
                return unit;
            case 16:
                navController.l();
                return unit;
            case 17:
                {
                    int sortOrder = RouteStubY.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "voip_settings", null, 6);
                    return unit;
                }
            case 18:
                {
                    int sortOrder = RouteStubT.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "security_settings", null, 6);
                    return unit;
                }
            case 19:
                {
                    int sortOrder = BillingRouteStub.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "billing", null, 6);
                    return unit;
                }
            case 20:
                {
                    int sortOrder = RouteStubS.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "roles", null, 6);
                    return unit;
                }
            case 21:
                {
                    int sortOrder = RouteStubG.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "customers/new", null, 6);
                    return unit;
                }
            case 22:
                navController.l();
                return unit;
            case 23:
                navController.l();
                return unit;
            case 24:
                navController.l();
                return unit;
            case 25:
                navController.l();
                return unit;
            case 26:
                navController.l();
                return unit;
            case 27:
                {
                    int sortOrder = RouteStubN.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "phone", null, 6);
                    return unit;
                }
            case 28:
                androidx.navigation.F_2.k(navController, WorkshopRoute.WORKSHOP.route, null, 6);
                return unit;
            // Index 29 and every unmatched value, including negative ones, navigate to "chat".
            default:
                {
                    int sortOrder = ChatRouteStub.SORT_ORDER;
                    androidx.navigation.F_2.k(navController, "chat", null, 6);
                    return unit;
                }
        }
    }
}
