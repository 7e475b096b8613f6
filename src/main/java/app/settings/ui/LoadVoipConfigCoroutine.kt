/*
 * Adds a loader to VoipSettingsViewModel that fetches the VoIP configuration through api on the
 * main dispatcher and copies it into _uiState. The state goes from loading to either a filled form
 * or an error message, and isLoading is cleared on every outcome.
 */
package app.settings.ui

import android.util.Log
import com.lanberio.app.ui.settings.VoipSettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun VoipSettingsViewModel.loadVoipConfig() {
    CoroutineScope(Dispatchers.Main).launch {
        // Clearing error here means a message from an earlier attempt never shows beside the new
        // spinner.
        _uiState.update { it.copy(isLoading = true, error = null) }
        try {
            val response = api.getVoipConfig()
            // A successful status with an empty body counts as a failure, which keeps the !! on
            // the next line from throwing.
            if (response.isSuccessful && response.body() != null) {
                val body = response.body()!!
                // Missing fields fall back to defaults, and the port becomes text, so an absent
                // sipPort shows as "5060".
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        enabled = body.enabled,
                        provider = body.provider ?: "sip",
                        sipServer = body.sipServer ?: "",
                        sipPort = (body.sipPort ?: 5060).toString(),
                        sipUsername = body.sipUsername ?: "",
                        sipPassword = body.sipPassword ?: "",
                        sipDomain = body.sipDomain ?: "",
                        defaultCallerId = body.defaultCallerId ?: "",
                        callRecordingEnabled = body.callRecordingEnabled ?: false,
                        autoLogCalls = body.autoLogCalls ?: true,
                        incomingCallsEnabled = body.incomingCallsEnabled ?: true
                    )
                }
            } else {
                _uiState.update { it.copy(isLoading = false, error = "Failed to load VoIP config") }
            }
        } catch (e: Exception) {
            Log.e("VoipSettingsVM", "Error loading VoIP config", e)
            // An exception with a null message shows "Network error" instead.
            _uiState.update { it.copy(isLoading = false, error = e.message ?: "Network error") }
        }
    }
}
