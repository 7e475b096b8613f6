/*
 * Runs an email-and-password login through the repository, setting isLoading and clearing the old
 * error first so a stale message is not shown during the attempt.
 */
package app.login

import kotlinx.coroutines.flow.update
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.auth.LoginViewModel

public suspend fun LoginViewModel.login(email: String, password: String) {
    _uiState.update { it: LoginUiState -> it.copy(isLoading = true, error = null) }
    // A Loading result leaves isLoading true.
    when (val result = authRepository.login(email, password)) {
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
