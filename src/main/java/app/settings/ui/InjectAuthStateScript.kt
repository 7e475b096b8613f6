/*
 * Copies the stored token and user JSON into the page's localStorage under 'lanberio-auth' by
 * running a short script in the WebView. Each execute reads both values once from the token
 * DataStore, builds a versioned state object, and evaluates the script. With a null WebView
 * nothing runs.
 */
package app.settings.ui

import android.content.Context
import android.webkit.WebView
import androidx.datastore.preferences.core.stringPreferencesKey
import com.lanberio.app.data.api.AuthInterceptor
import com.lanberio.app.data.api.tokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class InjectAuthStateScript(private val context: Context, private val webView: WebView?) {
    suspend fun execute() {
        // first() takes one snapshot instead of collecting, so execute returns after a single read
        // of each key.
        val storedToken: String? = context.tokenStore.data.map { it[AuthInterceptor.KEY_TOKEN] }.first()
        // This JSON is spliced in raw, so it must already be valid JSON. When it is absent, the
        // user becomes null.
        val currentUserJson: String? = context.tokenStore.data.map { it[stringPreferencesKey("current_user_json")] }.first()

        // The stored user JSON becomes the user value; a stored token sets isAuthenticated true.
        val authState = """{"state":{"user":${currentUserJson ?: "null"},"isAuthenticated":${if (storedToken != null) "true" else "false"}},"version":0}"""
        // Backslashes and single quotes are escaped because the JSON sits inside a single-quoted JS string.
        val authStateEscaped = authState.replace("\\", "\\\\").replace("'", "\\'")

        // The script writes only when the stored value differs, and reloads only when nothing was
        // stored before. So an empty storage triggers at most one reload, and later loads with
        // identical state do nothing.
        val js = """
                                            (function() {
                                                var existing = localStorage.getItem('lanberio-auth');
                                                var authState = '${authStateEscaped}';
                                                if (!existing || existing !== authState) {
                                                    localStorage.setItem('lanberio-auth', authState);
                                                    // Only reload if we weren't authenticated
                                                    if (!existing) {
                                                        window.location.reload();
                                                    }
                                                }
                                            })();
                                        """.trimIndent()
        // The null callback discards the script's return value.
        webView?.evaluateJavascript(js, null)
    }
}
