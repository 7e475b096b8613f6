package app.di

import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.compose.runtime.State
import com.lanberio.app.MainActivity
import com.lanberio.app.ui.auth.LoginViewModel

/**
 * Extracts a deep-link Google auth token and dispatches sign-in to [loginViewModel].
 * Clears the activity's deep link once an auth link has been processed.
 *
 * @property deepLinkUri The pending deep-link URI state.
 * @property loginViewModel The login ViewModel that processes the callback.
 * @property activity The activity whose [deepLinkUri] is cleared after processing.
 */
class DeepLinkHandler(val deepLinkUri: State<Uri?>, val loginViewModel: LoginViewModel, val activity: MainActivity) {
    fun handle() {
        val deepLinkUriValue = this.deepLinkUri.value
        if (deepLinkUriValue != null) {
            val viewModel = this.loginViewModel
            if (deepLinkUriValue.scheme == "lanberio" && deepLinkUriValue.host == "auth") {
                val queryParameter = deepLinkUriValue.getQueryParameter("token")
                val queryParameter2 = deepLinkUriValue.getQueryParameter("data")
                Log.d("MainActivity", "Processing auth deep link")
                // Sign-in runs only when both token and data are present; otherwise the link is
                // still cleared below.
                if (queryParameter != null && queryParameter2 != null) {
                    try {
                        // URL-safe Base64 without padding or line wrapping
                        val rawData = Base64.decode(queryParameter2, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
                        // data arrives as unpadded URL-safe Base64 and is passed on as a UTF-8
                        // string.
                        viewModel.handleGoogleCallback(queryParameter, String(rawData, Charsets.UTF_8))
                    } catch (e: Exception) {
                        // A malformed Base64 payload lands here and is reported through the view
                        // model's error.
                        Log.e("MainActivity", "Failed to decode deep link data", e)
                        val str2 = "Google Sign-In failed: " + e.message
                        viewModel.setError(str2)
                    }
                }
                this.activity.deepLinkUri.value = null
            }
        }
    }
}
