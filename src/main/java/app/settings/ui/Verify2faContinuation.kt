/*
 * Sends the code as a single "code" field to the api's verify2FA and updates _uiState. On success
 * 2FA is marked enabled, the typed code and setup data are cleared, and the dialog closes. On
 * failure an error is shown and the setup data stays. isVerifying2FA brackets the request on all
 * paths.
 */
package app.settings.ui

import android.util.Log
import com.google.gson.Gson

import com.lanberio.app.ui.settings.SecuritySettingsViewModel

import kotlinx.coroutines.flow.update

/**
 * Confirms two-factor setup with the given code; on success 2FA is marked enabled and
 * the setup data is cleared.
 */
suspend fun SecuritySettingsViewModel.verify2FA(code: String) {
    _uiState.update { it.copy(error = null, isVerifying2FA = true) }
    try {
        val response = this.api.verify2FA(mapOf("code" to code))
        // Only the status is checked, and no response body is read on success.
        if (response.isSuccessful) {
            _uiState.update {
                it.copy(
                    successMessage = "2FA has been enabled successfully",
                    twoFactorEnabled = true,
                    verificationCode = "",
                    twoFactorSecret = null,
                    twoFactorQrCode = null,
                    isVerifying2FA = false,
                    show2FASetup = false,
                )
            }
        } else {
            val errorBody = response.errorBody()?.string()
            // Parsing works as in setup2FA: {"error":"Code expired"} shows "Code expired", while
            // an unparsable body or a missing key falls back to "Invalid code".
            val errorMessage = try {
                @Suppress("UNCHECKED_CAST")
                (Gson().fromJson(errorBody, Map::class.java) as? Map<String, Any?>)?.get("error") as? String
            } catch (e: Exception) {
                null
            } ?: "Invalid code"
            _uiState.update { it.copy(error = errorMessage, isVerifying2FA = false) }
        }
    } catch (e: Exception) {
        Log.e("SecuritySettingsVM", "Error verifying 2FA", e)
        _uiState.update { it.copy(error = e.message ?: "Network error", isVerifying2FA = false) }
    }
}
