/*
 * Validates the stored session, then publishes the Google client ID to the UI state.
 */
package app.login

import kotlinx.coroutines.flow.update
import com.lanberio.app.ui.auth.LoginViewModel

public suspend fun LoginViewModel.initLogin() {
    authRepository.validateSession()
    // A failed lookup becomes null, so the fixed fallback string below is used instead.
    val googleClientId = try {
        authRepository.getGoogleClientId()
    } catch (_: Exception) {
        null
    }
    _uiState.update { it: LoginUiState ->
        it.copy(googleClientId = googleClientId ?: "YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
    }
}
