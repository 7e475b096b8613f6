/*
 * Hosts the signed-in navigation inside a Scaffold. A remembered NavController drives a NavHost
 * that starts at the dashboard route and whose graph is built by invoking RouteLambda on the
 * NavHost builder. The current route is read from the back stack as state, so every navigation
 * recomposes the bottom bar and its selection, and the bar is hidden on routes outside the bar
 * list. MainActivity publishes notification targets, which are collected as state and handed to
 * handleNotificationNav each time the value changes.
 */
package home

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.nav.ComposeLambda
import app.nav.Dashboard
import app.nav.Route
import app.nav.RouteIcon
import app.nav.RouteLambda
import app.nav.handleNotificationNav
import app.nav.topLevelNavOptions
import com.lanberio.app.MainActivity

/**
 * The signed-in shell: the NavHost over the app's graph, starting on the dashboard, with the
 * bottom bar of [Route.ALL_ROUTES] shown on those routes. Notification taps open their target.
 */
@Composable
fun HomeScreen(onLogout: () -> Unit) {
    val navController = rememberNavController()
    // This is null before the first destination is attached, so no bar route matches and the bar
    // stays hidden until the dashboard is shown.
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
    val barRoutes = Route.ALL_ROUTES.map { it as Route }
    // The cast needs the composition to run directly in MainActivity, and any other context throws
    // ClassCastException.
    val activity = LocalContext.current as MainActivity
    val navTarget = activity.notificationNavTarget.collectAsState()
    // Keyed on the target value, the effect restarts only when that value changes, so the same
    // target arriving twice in a row does not relaunch it.
    LaunchedEffect(navTarget.value) { handleNotificationNav(navTarget, navController, activity) }
    Scaffold(
        bottomBar = {
            if (barRoutes.any { it.route == currentRoute }) {
                NavigationBar(containerColor = MaterialTheme.colorScheme.surface) {
                    barRoutes.forEach { item ->
                        val selected = item.route == currentRoute
                        NavigationBarItem(
                            selected = selected,
                            onClick = { navController.navigate(item.route, topLevelNavOptions(navController)) },
                            icon = { RouteIcon(item, selected) },
                            label = ComposeLambda(item, 0) as @Composable () -> Unit,
                        )
                    }
                }
            }
        },
    ) { padding ->
        NavHost(navController, Dashboard.DASHBOARD.route, Modifier.padding(padding)) { RouteLambda(0, navController, onLogout)(this) }
    }
}
