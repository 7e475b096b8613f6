/*
 * Sends a Google ID token to the repository and mirrors the outcome into the login UI state's
 * loading and error fields.
 */
package app.login

import kotlinx.coroutines.flow.update
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.auth.LoginViewModel

public suspend fun LoginViewModel.googleAuth(idToken: String) {
    _uiState.update { it: LoginUiState -> it.copy(isLoading = true, error = null) }
    // A Loading result leaves isLoading set to true, since no branch clears it.
    when (val result = authRepository.googleAuth(idToken)) {
        is Result.Success -> {
            _uiState.update { it: LoginUiState -> it.copy(isLoading = false) }
        }
        is Result.Error -> {
            _uiState.update { it: LoginUiState ->
                it.copy(isLoading = false, error = result.message)
            }
        }
        is Result.Loading -> Unit
    }
}
