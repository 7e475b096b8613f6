package app.settings.ui

import android.util.Log
import com.lanberio.app.data.repository.errorMessage

import com.lanberio.app.ui.settings.SecuritySettingsViewModel

import kotlinx.coroutines.flow.update

/**
 * Deletes the account after the server checks the password, then runs onDeleted, which signs the
 * user out.
 */
suspend fun SecuritySettingsViewModel.deleteAccountAction(state: SecurityUiState, onDeleted: () -> Unit) {
    _uiState.update { it.copy(error = null, isDeletingAccount = true) }
    try {
        val response = this.api.deleteAccount(mapOf("password" to state.deletePassword))
        if (response.isSuccessful) {
            _uiState.update { it.copy(isDeletingAccount = false, showDeleteAccount = false) }
            onDeleted()
        } else {
            _uiState.update { it.copy(error = errorMessage(response, "Failed to delete account"), isDeletingAccount = false) }
        }
    } catch (e: Exception) {
        Log.e("SecuritySettingsVM", "Error deleting account", e)
        _uiState.update { it.copy(error = e.message ?: "Network error", isDeletingAccount = false) }
    }
}
