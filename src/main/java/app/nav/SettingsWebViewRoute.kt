package app.nav

import androidx.navigation.NavController
import java.net.URLEncoder

/**
 * Passed to the settings screen as its web view callback, taking a title and a path.
 */
class SettingsWebViewRoute(val navController: NavController) : (Any?, Any?) -> Unit {
    override fun invoke(rawTitle: Any?, rawPath: Any?): Unit {
        val title = rawTitle as String
        val path = rawPath as String
        navController.navigate("settings_webview/${URLEncoder.encode(title, "UTF-8")}/${URLEncoder.encode(path, "UTF-8")}")
    }
}
