/*
 * Maps a fixed destination index to the composable screen that the navigation host shows for it,
 * and wires each screen to callback objects built from the shared NavHostController. A
 * ScreenContent is created with the controller and an index, and its invoke operator is then
 * called from a composable context with the current destination's animation scope and back stack
 * entry. The when over the index picks exactly one screen. Only index 8 reads route arguments from
 * the back stack entry, and it decodes them with decodeArg before they reach SettingsScreen.
 * Callback objects are held with remember keyed on the controller, so each survives recomposition
 * and is rebuilt only when a different controller is passed.
 */
package app.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import dashboard.DashboardDetailScreen
import dashboard.DashboardItemScreen
import dashboard.DashboardOverviewScreen
import dashboard.DashboardScreen
import features.FeatureDetailScreen
import features.FeatureEditScreen
import features.FeatureScreen
import flows.FlowScreen
import flows.FlowStepScreen
import forms.FormEntryScreen
import forms.FormReviewScreen
import forms.FormScreen
import pages.AboutPage
import pages.GuidePage
import pages.InfoPage
import pages.NoticePage
import pages.PagesMenu
import panels.PanelEditScreen
import panels.PanelListScreen
import panels.PanelPickerScreen
import panels.PanelScreen
import ptt.PttControlsScreen
import ptt.PttHistoryScreen
import ptt.PttOptionsScreen
import ptt.PttScreen
import sections.SectionDetailScreen
import sections.SectionScreen
import settings.SettingsEditScreen
import settings.SettingsScreen
import views.StartView
import java.net.URLDecoder

/**
 * Decodes a URL-encoded route argument to plain text and never throws on bad input: a malformed
 * escape makes it return the input unchanged. For example "a+b%20c" becomes "a%2Bb%20c" after the
 * replace and then decodes to "a+b c".
 */
private fun decodeArg(value: String): String = try {
    // URLDecoder turns "+" into a space, so each "+" is first rewritten as its percent escape and
    // comes back out as a literal plus. The "UTF-8" charset name decides how multi-byte escapes
    // such as "%C3%A9" are joined into one character.
    URLDecoder.decode(value.replace("+", "%2B"), "UTF-8")
} catch (e: IllegalArgumentException) {
    // URLDecoder signals a bad or truncated escape with IllegalArgumentException, so the raw value
    // is shown rather than failing the whole screen.
    value
}

/**
 * Content of a navigation destination.
 *
 * @param navController The navigation controller handed to the screen callbacks.
 * @param screenIndex Selects which destination screen is shown.
 */
class ScreenContent(
    private val navController: NavHostController,
    private val screenIndex: Int
) {
    /**
     * The operator form lets an instance be called like a composable function, as content(scope,
     * entry). It must run inside composition because every branch uses remember.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // screenIndex is a constructor val, so a given instance always renders the same branch.
        // Any value outside 0..28, including a negative one, falls through to the else branch and
        // shows FormReviewScreen.
        when (screenIndex) {
            // Each callback object is built from the controller and a number. Within each callback
            // class, every number appears only once in this when, so two screens never share one.
            // Because remember is positional, each slot keeps its own instance.
            0 -> PanelListScreen(
                remember(navController) { ArgumentCallbacks(navController, 4) },
                remember(navController) { NavigationCallbacks(navController, 6) },
                null
            )
            1 -> StartView(
                remember(navController) { NavigationCallbacks(navController, 7) },
                null
            )
            2 -> FormScreen(
                remember(navController) { NavigationCallbacks(navController, 8) },
                remember(navController) { NavigationCallbacks(navController, 9) },
                null
            )
            3 -> AboutPage(
                remember(navController) { NavigationCallbacks(navController, 10) },
                null
            )
            4 -> FormEntryScreen(
                remember(navController) { NavigationCallbacks(navController, 11) },
                remember(navController) { ArgumentCallbacks(navController, 5) },
                remember(navController) { NavigationCallbacks(navController, 12) },
                null
            )
            5 -> PanelScreen(
                remember(navController) { NavigationCallbacks(navController, 13) },
                null
            )
            6 -> SectionScreen(
                remember(navController) { NavigationCallbacks(navController, 14) },
                remember(navController) { NavigationCallbacks(navController, 15) },
                null
            )
            // DashboardScreen takes nine callback objects followed by null. Their meaning depends
            // only on position, so reordering these arguments changes which callback the screen
            // receives in each slot.
            7 -> DashboardScreen(
                remember(navController) { NavigationCallbacks(navController, 0) },
                remember(navController) { NavigationCallbacks(navController, 1) },
                remember(navController) { NavigationCallbacks(navController, 2) },
                remember(navController) { NavigationCallbacks(navController, 3) },
                remember(navController) { NavigationCallbacks(navController, 4) },
                remember(navController) { NavigationCallbacks(navController, 5) },
                remember(navController) { ArgumentCallbacks(navController, 1) },
                remember(navController) { ArgumentCallbacks(navController, 2) },
                remember(navController) { ArgumentCallbacks(navController, 3) },
                null
            )
            // Route arguments arrive URL-encoded and are decoded here before display. For example
            // "My%20Title" becomes "My Title", and a literal "+" is kept as is. A malformed
            // escape such as "%2" leaves the argument shown undecoded.
            8 -> {
                // A missing arguments bundle or a missing key falls back to the default, which
                // passes through decodeArg unchanged. An encoded path such as "%2Fsettings%2Fa"
                // arrives as "/settings/a".
                val title = decodeArg(
                    backStackEntry.arguments?.getString("title") ?: "Settings"
                )
                val path = decodeArg(
                    backStackEntry.arguments?.getString("path") ?: "/settings"
                )
                // SettingsScreen receives the two decoded strings and one callback, with no
                // trailing null.
                SettingsScreen(
                    title,
                    path,
                    remember(navController) { NavigationCallbacks(navController, 22) }
                )
            }
            9 -> GuidePage(
                remember(navController) { NavigationCallbacks(navController, 23) },
                null
            )
            10 -> NoticePage(
                remember(navController) { NavigationCallbacks(navController, 25) },
                null
            )
            11 -> FlowScreen(
                remember(navController) { NavigationCallbacks(navController, 26) },
                null
            )
            // PagesMenu is the only screen here that takes nine callbacks and no trailing null.
            // Three are NavigationCallbacks and six are RouteCallbacks, numbered 0 to 5 in order.
            12 -> PagesMenu(
                remember(navController) { NavigationCallbacks(navController, 27) },
                remember(navController) { NavigationCallbacks(navController, 28) },
                remember(navController) { NavigationCallbacks(navController, 29) },
                remember(navController) { RouteCallbacks(navController, 0) },
                remember(navController) { RouteCallbacks(navController, 1) },
                remember(navController) { RouteCallbacks(navController, 2) },
                remember(navController) { RouteCallbacks(navController, 3) },
                remember(navController) { RouteCallbacks(navController, 4) },
                remember(navController) { RouteCallbacks(navController, 5) }
            )
            // Here null is the first argument rather than the last, so the positions differ from
            // the other screens.
            13 -> DashboardItemScreen(
                null,
                remember(navController) { ArgumentCallbacks(navController, 7) },
                remember(navController) { RouteCallbacks(navController, 6) },
                null
            )
            14 -> SectionDetailScreen(
                remember(navController) { RouteCallbacks(navController, 7) },
                null
            )
            15 -> PanelPickerScreen(
                remember(navController) { ArgumentCallbacks(navController, 6) },
                remember(navController) { NavigationCallbacks(navController, 21) },
                null
            )
            16 -> {
                // Error message; while it is null the PTT screen is shown.
                val pttError by remember { mutableStateOf<String?>(null) }
                // When a message is present, an error layout replaces PttScreen and offers a Back
                // button.
                if (pttError != null) {
                    Column(modifier = Modifier.padding(24.dp)) {
                        Text(
                            "PTT Error",
                            fontSize = 20.sp,
                            fontWeight = K0.l_2.i
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        // pttError is a delegated local property, so Kotlin cannot smart-cast it
                        // to non-null after the check. The elvis operator supplies a String
                        // instead.
                        Text(
                            pttError ?: "",
                            fontSize = 12.sp,
                            fontFamily = K0.e_2.c
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // Passing the remembered object straight to onClick means RouteCallbacks
                        // must be usable as a () -> Unit. The same instance is kept across
                        // recompositions, so the button does not get a new lambda each frame.
                        Button(
                            onClick = remember(navController) { RouteCallbacks(navController, 8) }
                        ) {
                            Text("Back")
                        }
                    }
                } else {
                    // This is the normal branch, shown while no error message is held.
                    PttScreen(
                        remember(navController) { RouteCallbacks(navController, 9) },
                        null
                    )
                }
            }
            17 -> DashboardOverviewScreen(
                remember(navController) { RouteCallbacks(navController, 10) },
                null
            )
            18 -> PanelEditScreen(
                remember(navController) { RouteCallbacks(navController, 11) },
                remember(navController) { RouteCallbacks(navController, 12) },
                null
            )
            // Like FormEntryScreen, FlowStepScreen and FeatureEditScreen, this screen places an
            // ArgumentCallbacks between two other callbacks. That middle slot is the only one
            // built from ArgumentCallbacks.
            19 -> SettingsEditScreen(
                remember(navController) { RouteCallbacks(navController, 13) },
                remember(navController) { ArgumentCallbacks(navController, 8) },
                remember(navController) { RouteCallbacks(navController, 14) },
                null
            )
            20 -> PttHistoryScreen(
                remember(navController) { RouteCallbacks(navController, 15) },
                null
            )
            21 -> PttOptionsScreen(
                remember(navController) { RouteCallbacks(navController, 16) },
                remember(navController) { RouteCallbacks(navController, 17) },
                null
            )
            22 -> FeatureEditScreen(
                remember(navController) { RouteCallbacks(navController, 18) },
                remember(navController) { ArgumentCallbacks(navController, 9) },
                remember(navController) { RouteCallbacks(navController, 19) },
                null
            )
            23 -> FeatureScreen(
                remember(navController) { RouteCallbacks(navController, 21) },
                null
            )
            24 -> FeatureDetailScreen(
                remember(navController) { RouteCallbacks(navController, 22) },
                remember(navController) { RouteCallbacks(navController, 23) },
                null
            )
            25 -> FlowStepScreen(
                remember(navController) { RouteCallbacks(navController, 24) },
                remember(navController) { ArgumentCallbacks(navController, 10) },
                remember(navController) { RouteCallbacks(navController, 25) },
                null
            )
            26 -> InfoPage(
                remember(navController) { RouteCallbacks(navController, 26) },
                null
            )
            27 -> PttControlsScreen(
                remember(navController) { RouteCallbacks(navController, 27) },
                remember(navController) { RouteCallbacks(navController, 28) },
                null
            )
            // Index 28 is the last one listed and uses RouteCallbacks 20, which is out of sequence
            // with the neighbouring numbers. The else branch after it pairs RouteCallbacks 29 with
            // ExtraRouteCallbacks 0 for every unlisted index.
            28 -> DashboardDetailScreen(
                remember(navController) { RouteCallbacks(navController, 20) },
                null
            )
            else -> FormReviewScreen(
                remember(navController) { RouteCallbacks(navController, 29) },
                remember(navController) { ExtraRouteCallbacks(navController, 0) },
                null
            )
        }
    }
}
