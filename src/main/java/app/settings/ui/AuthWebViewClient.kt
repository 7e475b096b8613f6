/*
 * Tracks page loading for a WebView and pushes stored auth state into its pages. The first page
 * that starts fixes the home origin. Each finished page clears the loading flag. If a token is
 * present and the page's origin equals the home origin, it then launches InjectAuthStateScript on
 * the given scope.
 */
package app.settings.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AuthWebViewClient(
            private val loadingState: MutableState<Boolean>,
            private val scope: CoroutineScope,
            private val tokenState: MutableState<String?>,
            private val context: Context
        ) : WebViewClient() {
            // Origin of the first page this client loads; auth state is only handed to that origin
            private var homeOrigin: String? = null

            private fun originOf(url: String?): String? {
                val uri = url?.let { Uri.parse(it) } ?: return null
                val scheme = uri.scheme?.lowercase() ?: return null
                val host = uri.host?.lowercase() ?: return null
                return "$scheme://$host:${uri.port}"
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Only the first started page sets homeOrigin, so a later navigation to another
                // origin does not move it.
                if (homeOrigin == null) homeOrigin = originOf(url)
                loadingState.value = true
            }
            override fun onPageFinished(view: WebView?, url: String?) {
                loadingState.value = false
                if (tokenState.value == null) return
                val origin = originOf(url)
                // A null origin never passes, and while homeOrigin is null no origin can equal it,
                // so nothing is injected.
                if (origin == null || origin != homeOrigin) return
                // Inject auth state with current token
                scope.launch {
                    InjectAuthStateScript(context, view).execute()
                }
            }
        }
