/*
 * Sends one revoke request through the view model's api and writes the outcome into _uiState.
 * isRevokingSessions is raised before the call and lowered on every path, together with a success
 * message or an error text.
 */
package app.settings.ui

import android.util.Log

import com.lanberio.app.ui.settings.SecuritySettingsViewModel

import kotlinx.coroutines.flow.update

/**
 * Signs out every other session of the account and reports the outcome in the UI state.
 */
suspend fun SecuritySettingsViewModel.revokeAllSessions() {
    // Clearing the old error first keeps a stale message from showing while the request runs.
    _uiState.update { it.copy(error = null, isRevokingSessions = true) }
    try {
        val response = this.api.revokeAllSessions()
        if (response.isSuccessful) {
            _uiState.update {
                it.copy(
                    successMessage = "All other sessions have been signed out",
                    isRevokingSessions = false,
                )
            }
        } else {
            _uiState.update { it.copy(error = "Failed to revoke sessions", isRevokingSessions = false) }
        }
    } catch (e: Exception) {
        // Any thrown exception, such as a network failure, ends here. Its message is shown, or
        // "Network error" when the message is null.
        Log.e("SecuritySettingsVM", "Error revoking sessions", e)
        _uiState.update { it.copy(error = e.message ?: "Network error", isRevokingSessions = false) }
    }
}
