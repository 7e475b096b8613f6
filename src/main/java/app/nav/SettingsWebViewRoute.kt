/*
 * Builds a settings_webview route from a title and path, URL-encoding both so that slashes stay
 * inside their single route segments.
 */
package app.nav

import androidx.navigation.NavController
import android.net.Uri

class SettingsWebViewRoute(val navController: NavController) : (Any?, Any?) -> Unit {
    override fun invoke(rawTitle: Any?, rawPath: Any?): Unit {
        val title = rawTitle as String
        val path = rawPath as String
        navController.navigate("settings_webview/${Uri.encode(title)}/${Uri.encode(path)}")
    }
}
