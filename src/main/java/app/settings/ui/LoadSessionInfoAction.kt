package app.settings.ui

import android.util.Log

import com.lanberio.app.ui.settings.SecuritySettingsViewModel

import kotlinx.coroutines.flow.update

/**
 * Loads the last login, account creation date and 2FA flag; every path clears isLoading.
 */
suspend fun SecuritySettingsViewModel.loadSessionInfoAction() {
    _uiState.update { it.copy(isLoading = true, error = null) }
    try {
        val response = this.api.getSessionInfo()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            _uiState.update {
                it.copy(
                    isLoading = false,
                    lastLoginAt = body.lastLoginAt,
                    accountCreated = body.accountCreated,
                    twoFactorEnabled = body.twoFactorEnabled,
                )
            }
        } else {
            _uiState.update { it.copy(isLoading = false, error = "Failed to load security settings") }
        }
    } catch (e: Exception) {
        Log.e("SecuritySettingsVM", "Error loading session info", e)
        _uiState.update { it.copy(isLoading = false, error = e.message ?: "Network error") }
    }
}
