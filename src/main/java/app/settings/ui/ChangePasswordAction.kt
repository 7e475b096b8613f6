package app.settings.ui

import android.util.Log
import com.lanberio.app.data.repository.errorMessage

import com.lanberio.app.ui.settings.SecuritySettingsViewModel

import kotlinx.coroutines.flow.update

/**
 * Sends the passwords captured in state; on success the three password fields are cleared, and on
 * failure the server's {"error": "..."} message is shown when there is one.
 */
suspend fun SecuritySettingsViewModel.changePasswordAction(state: SecurityUiState) {
    _uiState.update { it.copy(error = null, successMessage = null, isChangingPassword = true) }
    try {
        val response = this.api.changePassword(
            mapOf("currentPassword" to state.currentPassword, "newPassword" to state.newPassword)
        )
        if (response.isSuccessful) {
            _uiState.update {
                it.copy(
                    successMessage = "Password changed successfully",
                    currentPassword = "",
                    newPassword = "",
                    confirmPassword = "",
                    isChangingPassword = false,
                )
            }
        } else {
            _uiState.update { it.copy(error = errorMessage(response, "Failed to change password"), isChangingPassword = false) }
        }
    } catch (e: Exception) {
        Log.e("SecuritySettingsVM", "Error changing password", e)
        _uiState.update { it.copy(error = e.message ?: "Network error", isChangingPassword = false) }
    }
}
