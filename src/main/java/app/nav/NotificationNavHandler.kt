/*
 * Picks a route from the target type, matched case-insensitively. It prefers an entity's detail
 * route when the target carries an id and uses its list route otherwise.
 */
package app.nav

import androidx.compose.runtime.State
import androidx.navigation.NavController
import app.di.NotificationNavTarget
import com.lanberio.app.MainActivity

/**
 * Navigates to the pending notification target, if there is one, and then clears it on the activity.
 */
internal suspend fun handleNotificationNav(
    navTargetFlow: State<NotificationNavTarget?>,
    navController: NavController,
    mainActivity: MainActivity?
) {
    // With no pending target, nothing is navigated or cleared.
    val target = navTargetFlow.value ?: return
    // For example, type "Invoice" with id 42 gives "invoices/42", while without an id it gives the
    // invoices list route; unknown types give null.
    val route = when (target.targetType.lowercase()) {
        "ptt"      -> "push_to_talk"
        "chat"     -> "chat"
        "workshop" -> if (target.targetId != null) "workshop/${target.targetId}" else WorkshopRoute.WORKSHOP.route
        "invoice"  -> if (target.targetId != null) "invoices/${target.targetId}" else InvoicesRoute.INVOICES.route
        "callout"  -> if (target.targetId != null) "callouts/${target.targetId}" else Callouts.CALLOUTS.route
        "customer" -> if (target.targetId != null) "customers/${target.targetId}" else Customers.CUSTOMERS.route
        "quote"    -> if (target.targetId != null) "quotes/${target.targetId}" else "quotes"
        else       -> null
    }
    if (route != null) {
        navController.navigate(route) { launchSingleTop = true }
    }
    // Runs even when no route matched, so an unknown target is still cleared; nothing is cleared
    // if mainActivity is null.
    mainActivity?.notificationNavTarget?.value = null
}
