/*
 * Shows a backend page in a WebView under the settings top bar, whose Reload action reloads the
 * stored WebView. Three remembered states tie the parts together. LoadAuthToken receives the token
 * state, and CreateWebView receives all three. This screen only reads them: it shows a progress
 * bar for the loading flag and reloads through the stored WebView.
 */
package com.lanberio.app.ui.settings

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.settings.ui.CreateWebView
import app.settings.ui.LoadAuthToken
import com.lanberio.app.data.api.ApiConfig

/**
 * A backend web page ([path], e.g. "/settings/profile") in a WebView that carries the auth-token
 * cookie; the WebView is made once the stored token is read (LoadAuthToken), since CreateWebView
 * sets the cookie from it.
 */
@Composable
fun WebViewScreen(title: String, path: String, onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val tokenState = remember { mutableStateOf<String?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    // Null until a WebView is stored, so a Reload tap before then does nothing.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    LoadAuthToken(context, tokenState)
    Scaffold(topBar = {
        SettingsTopBar(title, onNavigateBack) {
            IconButton(onClick = { webViewState.value?.reload() }) { Icon(Icons.Filled.Refresh, "Reload") }
        }
    }) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            if (tokenState.value != null) {
                // The URL is plain concatenation, so path must bring its own leading slash unless
                // hostUrl ends with one; hostUrl is also passed on its own.
                CreateWebView(ApiConfig.hostUrl + path, ApiConfig.hostUrl, tokenState, loadingState, webViewState, context, scope)
            }
            // Drawn after the WebView in the Box, so the bar lies over the top edge of the page.
            if (loadingState.value) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
