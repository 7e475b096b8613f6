package app.settings.ui

import android.util.Log
import com.lanberio.app.data.repository.errorMessage

import com.lanberio.app.ui.settings.SecuritySettingsViewModel

import kotlinx.coroutines.flow.update

/**
 * Turns two-factor sign-in off after the server checks the password; on success the dialog closes
 * and the typed password is cleared.
 */
suspend fun SecuritySettingsViewModel.disable2FaAction(password: String) {
    _uiState.update { it.copy(error = null, isDisabling2FA = true) }
    try {
        val response = this.api.disable2FA(mapOf("password" to password))
        if (response.isSuccessful) {
            _uiState.update {
                it.copy(
                    successMessage = "2FA has been disabled",
                    twoFactorEnabled = false,
                    disablePassword = "",
                    showDisable2FA = false,
                    isDisabling2FA = false,
                )
            }
        } else {
            _uiState.update { it.copy(error = errorMessage(response, "Failed to disable 2FA"), isDisabling2FA = false) }
        }
    } catch (e: Exception) {
        Log.e("SecuritySettingsVM", "Error disabling 2FA", e)
        _uiState.update { it.copy(error = e.message ?: "Network error", isDisabling2FA = false) }
    }
}
