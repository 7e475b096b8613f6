package app.settings.ui

import android.util.Log
import com.google.gson.Gson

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
            val errorBody = response.errorBody()?.string()
            val errorMessage = try {
                (Gson().fromJson(errorBody, Map::class.java) as? Map<*, *>)?.get("error") as? String
            } catch (e: Exception) {
                null
            } ?: "Failed to disable 2FA"
            _uiState.update { it.copy(error = errorMessage, isDisabling2FA = false) }
        }
    } catch (e: Exception) {
        Log.e("SecuritySettingsVM", "Error disabling 2FA", e)
        _uiState.update { it.copy(error = e.message ?: "Network error", isDisabling2FA = false) }
    }
}
