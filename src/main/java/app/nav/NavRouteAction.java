/*
 * Click handler that maps an integer actionId to one navigation call on the held controller. Ten
 * ids open a named route through F_2.k, passing the route string, null and 6. Every other id,
 * including negative values and values past 28, calls the controller's l() instead. One class
 * covers all these buttons, so each caller fixes the behaviour through the id it passes to the
 * constructor.
 */
package app.nav;

public final class NavRouteAction implements functions.ClickAction {
    /**
     * Set once at construction; it alone selects the switch branch.
     */
    public final int actionId;
    public final androidx.navigation.F_2 navController;

    @Override // functions.ClickAction
    public final Object invoke() {
        base.UnitValue unit = base.UnitValue.INSTANCE;
        androidx.navigation.F_2 navController = this.navController;
        // The route-opening ids are 0 to 6, 14, 19 and 25. For example, 19 opens "suppliers/new",
        // while 7, 20 or 99 reach l().
        switch (actionId) {
            case 0:
                // reads the route's static field before navigating to it
                int quotesOrder = Quotes.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "quotes", null, 6);
                return unit;
            case 1:
                int suppliersOrder = Suppliers.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "suppliers", null, 6);
                return unit;
            case 2:
                int leadsOrder = Leads.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "leads", null, 6);
                return unit;
            case 3:
                // InventoryRoute.SORT_ORDER is assigned in a static block, not as a constant, so
                // this read makes the JVM initialise InventoryRoute before the navigation call.
                int inventoryOrder = InventoryRoute.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "inventory", null, 6);
                return unit;
            case 4:
                int settingsOrder = Settings.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "settings", null, 6);
                return unit;
            case 5:
                int pushToTalkOrder = PushToTalk.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "push_to_talk", null, 6);
                return unit;
            case 6:
                int newCalloutOrder = NewCallout.SORT_ORDER;
                // The creation routes add "/new" to a list route: callouts here, and quotes,
                // suppliers and leads below.
                androidx.navigation.F_2.k(navController, "callouts/new", null, 6);
                return unit;
            case 7:
                // Ids 7 to 13 open no named route. Like the other non-route ids, each one only
                // calls l().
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
                navController.l();
                return unit;
            case 13:
                navController.l();
                return unit;
            case 14:
                int newQuoteOrder = NewQuote.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "quotes/new", null, 6);
                return unit;
            case 15:
                navController.l();
                return unit;
            case 16:
                navController.l();
                return unit;
            case 17:
                navController.l();
                return unit;
            case 18:
                navController.l();
                return unit;
            case 19:
                int newSupplierOrder = NewSupplier.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "suppliers/new", null, 6);
                return unit;
            case 20:
                navController.l();
                return unit;
            case 21:
                navController.l();
                return unit;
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
                int newLeadOrder = NewLead.SORT_ORDER;
                androidx.navigation.F_2.k(navController, "leads/new", null, 6);
                return unit;
            case 26:
                navController.l();
                return unit;
            case 27:
                navController.l();
                return unit;
            case 28:
                navController.l();
                return unit;
            // A new destination needs its own case above this one, because any unmatched id falls
            // through to l().
            default:
                navController.l();
                return unit;
        }
    }

    /**
     * Stores the controller and the id unchecked. Any int is accepted, since default covers
     * unknown ids.
     */
    public NavRouteAction(androidx.navigation.F_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }
}
