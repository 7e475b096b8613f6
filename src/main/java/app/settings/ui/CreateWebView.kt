/*
 * Embeds a full-size WebView in Compose, set up for JavaScript, DOM storage and zooming, and wired
 * to AuthWebViewClient for loading state and auth-state injection. The factory sets the auth
 * cookie for cookieUrl, loads url, and then publishes the view through webViewState.
 */
package app.settings.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun CreateWebView(
    url: String, cookieUrl: String, tokenState: MutableState<String?>,
    loadingState: MutableState<Boolean>, webViewState: MutableState<WebView?>,
    context: Context, scope: CoroutineScope
) {
    // AndroidView runs the factory when it creates the view, so the cookie holds whatever token
    // tokenState has at that moment, and a later token change does not rewrite it.
    AndroidView(
        factory = { ctx: Context ->
            WebView(ctx).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                settings.javaScriptEnabled = true; settings.domStorageEnabled = true; settings.databaseEnabled = true
                settings.loadWithOverviewMode = true; settings.useWideViewPort = true; settings.setSupportZoom(true)
                // Built-in zoom is on but its on-screen controls are hidden, leaving pinch zoom.
                settings.builtInZoomControls = true; settings.displayZoomControls = false; webChromeClient = WebChromeClient()
                // Inject auth state after each page load
                webViewClient = AuthWebViewClient(loadingState, scope, tokenState, context)
                // Set auth cookie with the current token
                CookieManager.getInstance().apply { setAcceptCookie(true); setCookie(cookieUrl, "auth-token=${tokenState.value}; path=/; SameSite=Lax"); flush() }
                // The cookie is set and flushed before loadUrl so the first request can carry it.
                // webViewState receives the view only after loading has begun.
                loadUrl(url); webViewState.value = this
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
