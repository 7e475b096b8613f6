/*
 * Click handler bound to a navigation controller. Its actionId picks what one invocation does, and
 * it returns Unit so it can serve as a no-argument function.
 */
package app.nav;

public final class NavBackAction implements kotlin.jvm.functions.Function0 {
    public final int actionId;
    public final androidx.navigation.NavHostController navController;

    @Override // functions.ClickAction
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.navigation.NavHostController navController = this.navController;
        // Only id 1 navigates, to "workshop/new". Ids 0, 2 and 3, and any other value such as 4 or
        // -1, pop the back stack.
        switch (actionId) {
            case 0:
                navController.popBackStack();
                return unit;
            case 1:
                navController.navigate("workshop/new");
                return unit;
            case 2:
                navController.popBackStack();
                return unit;
            case 3:
                navController.popBackStack();
                return unit;
            default:
                navController.popBackStack();
                return unit;
        }
    }

    public NavBackAction(androidx.navigation.NavHostController navController, int actionId) {
        this.actionId = actionId;
        this.navController = navController;
    }
}
