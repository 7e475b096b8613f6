/*
 * Saves deep-link credentials through the repository while flagging loading in the login UI state.
 */
package app.login

import kotlinx.coroutines.flow.update
import com.lanberio.app.ui.auth.LoginViewModel

public suspend fun LoginViewModel.deepLinkAuth(token: String, isActive: String) {
    _uiState.update { it: LoginUiState -> it.copy(isLoading = true, error = null) }
    try {
        authRepository.saveFromDeepLink(token, isActive)
        _uiState.update { it: LoginUiState -> it.copy(isLoading = false) }
    } catch (e: Exception) {
        // Any exception ends loading and shows the exception message after a fixed prefix; a null
        // message appears as "null".
        _uiState.update { it: LoginUiState ->
            it.copy(isLoading = false, error = ("Google Sign-In failed: ".plus(e.message)))
        }
    }
}
