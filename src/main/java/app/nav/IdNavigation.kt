package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Options for top-level destinations: pops back to the graph's start destination,
 * saving and restoring the state of the popped destinations.
 */
internal fun topLevelNavOptions(
    navController: NavController
): NavOptionsBuilder.() -> Unit = {
    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
    launchSingleTop = true
    restoreState = true
}

internal fun IdNavigation(
    navController: NavController,
    kind: Int,
): (String) -> Unit = { id ->
    // Each kind opens the detail route of one entity type.
    val prefix = when (kind) {
        // Kinds 3 and 5 share the inventory prefix, and 2 and 7 share callouts.
        1 -> "workshop/"
        2 -> "callouts/"
        3 -> "inventory/"
        4 -> "invoices/"
        5 -> "inventory/"
        6 -> "customers/"
        7 -> "callouts/"
        8 -> "quotes/"
        9 -> "suppliers/"
        // Any other kind, including zero or negative, falls back to the workshop prefix.
        10 -> "leads/"
        else -> "workshop/"
    }
    navController.navigate(prefix + id)
}
