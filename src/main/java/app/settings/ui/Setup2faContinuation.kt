/*
 * Calls the api's setup2FA, then stores either the returned secret and QR code with show2FASetup
 * set, or an error text, in _uiState. is2FASetupLoading brackets the request on every outcome.
 */
package app.settings.ui

import android.util.Log
import com.google.gson.Gson

import com.lanberio.app.ui.settings.SecuritySettingsViewModel

import kotlinx.coroutines.flow.update

/**
 * Requests a new two-factor secret and shows the setup dialog; on failure the server's
 * "error" message is shown when the error body carries one.
 */
suspend fun SecuritySettingsViewModel.setup2FA() {
    _uiState.update { it.copy(error = null, is2FASetupLoading = true) }
    try {
        val response = this.api.setup2FA()
        val body = response.body()
        // A success status with a null body is treated as a failure and takes the error branch.
        if (response.isSuccessful && body != null) {
            val setupData = body
            _uiState.update {
                it.copy(
                    is2FASetupLoading = false,
                    twoFactorSecret = setupData.secret,
                    twoFactorQrCode = setupData.qrCode,
                    show2FASetup = true,
                )
            }
        } else {
            val errorBody = response.errorBody()?.string()
            // A null or non-JSON body, or an "error" value that is not a string, yields null, so
            // the fixed fallback text is used. For example, {"error":"Already enabled"} shows
            // "Already enabled".
            val errorMessage = try {
                @Suppress("UNCHECKED_CAST")
                (Gson().fromJson(errorBody, Map::class.java) as? Map<String, Any?>)?.get("error") as? String
            } catch (e: Exception) {
                null
            } ?: "Failed to setup 2FA"
            _uiState.update { it.copy(error = errorMessage, is2FASetupLoading = false) }
        }
    } catch (e: Exception) {
        Log.e("SecuritySettingsVM", "Error setting up 2FA", e)
        _uiState.update { it.copy(error = e.message ?: "Network error", is2FASetupLoading = false) }
    }
}
