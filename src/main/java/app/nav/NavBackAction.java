package app.nav;

/**
 * Same scheme as NavRouteAction: only id 1 opens a route, every other id, including unknown ones,
 * pops the back stack.
 */
public final class NavBackAction implements functions.ClickAction {
    public final int actionId;
    public final androidx.navigation.F_2 navController;

    @Override // functions.ClickAction
    public final Object invoke() {
        base.UnitValue unit = base.UnitValue.INSTANCE;
        androidx.navigation.F_2 navController = this.navController;
        switch (actionId) {
            case 0:
                navController.l();
                return unit;
            case 1:
                int newJobOrder = NewWorkshopJob.SORT_ORDER;
                // Only case that navigates forward; the new job screen opens from the job list bar
                // action.
                androidx.navigation.F_2.k(navController, "workshop/new", null, 6);
                return unit;
            case 2:
                navController.l();
                return unit;
            case 3:
                navController.l();
                return unit;
            default:
                navController.l();
                return unit;
        }
    }

    public NavBackAction(androidx.navigation.F_2 navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }
}
