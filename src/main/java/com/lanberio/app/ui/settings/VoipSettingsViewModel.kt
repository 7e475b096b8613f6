/*
 * Holds the VoIP settings form in a single MutableStateFlow that the screen reads through uiState,
 * with one update method per field that copies the state with the new value. Loading, saving and
 * connection testing are handed to imported functions, and loading starts as soon as the view
 * model is built. buildConfigMap turns the current form values into a key-value map and converts
 * the port text to a number on the way.
 */
package com.lanberio.app.ui.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.api.LanberioApi
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.settings.ui.VoipSettingsUiState
import app.settings.ui.loadVoipConfig
import app.settings.ui.saveVoipConfig
import app.settings.ui.testVoipConnection

@HiltViewModel
class VoipSettingsViewModel @Inject constructor(
    val api: LanberioApi,
) : ViewModel() {

    /**
     * Initial values are passed by position, so their order must match the parameter order of
     * VoipSettingsUiState.
     */
    val _uiState = MutableStateFlow(VoipSettingsUiState(true, false, false, null, null, null, false, "sip", "", "5060", "", "", "", "", false, true, true))
    val uiState: StateFlow<VoipSettingsUiState> = _uiState.asStateFlow()

    // Provider id to display name
    val providers = listOf(
        "sip" to "Generic SIP",
        "3cx" to "3CX",
        "twilio" to "Twilio",
    )

    init {
        // Runs on construction, so the first load starts before any screen collects uiState.
        loadConfig()
    }

    fun loadConfig() {
        loadVoipConfig()
    }

    /**
     * The port text goes through toIntOrNull, so "5061" becomes 5061, while "", "abc" or " 5061"
     * with a leading space all fall back to 5060.
     */
    fun buildConfigMap(): Map<String, Any> = mapOf(
        "enabled" to _uiState.value.enabled,
        "provider" to _uiState.value.provider,
        "sipServer" to _uiState.value.sipServer,
        "sipPort" to (_uiState.value.sipPort.toIntOrNull() ?: 5060),
        "sipUsername" to _uiState.value.sipUsername,
        "sipPassword" to _uiState.value.sipPassword,
        "sipDomain" to _uiState.value.sipDomain,
        "defaultCallerId" to _uiState.value.defaultCallerId,
        "callRecordingEnabled" to _uiState.value.callRecordingEnabled,
        "autoLogCalls" to _uiState.value.autoLogCalls,
        "incomingCallsEnabled" to _uiState.value.incomingCallsEnabled,
    )

    /**
     * Each update method copies the state inside StateFlow.update, which retries until its
     * compare-and-set succeeds, so concurrent edits to different fields are not lost.
     */
    fun updateEnabled(value: Boolean) = _uiState.update { it.copy(enabled = value) }

    fun updateProvider(value: String) = _uiState.update { it.copy(provider = value) }

    fun updateSipServer(value: String) = _uiState.update { it.copy(sipServer = value) }

    /**
     * The port stays raw text here and is only converted to a number in buildConfigMap.
     */
    fun updateSipPort(value: String) = _uiState.update { it.copy(sipPort = value) }

    fun updateSipUsername(value: String) = _uiState.update { it.copy(sipUsername = value) }

    fun updateSipPassword(value: String) = _uiState.update { it.copy(sipPassword = value) }

    fun updateSipDomain(value: String) = _uiState.update { it.copy(sipDomain = value) }

    fun updateCallerId(value: String) = _uiState.update { it.copy(defaultCallerId = value) }

    fun updateCallRecording(value: Boolean) = _uiState.update { it.copy(callRecordingEnabled = value) }

    fun updateAutoLogCalls(value: Boolean) = _uiState.update { it.copy(autoLogCalls = value) }

    fun updateIncomingCalls(value: Boolean) = _uiState.update { it.copy(incomingCallsEnabled = value) }

    /**
     * Clears all three message fields together and leaves the form values untouched.
     */
    fun clearMessages() = _uiState.update { it.copy(error = null, testResult = null, successMessage = null) }

    fun saveConfig() {
        saveVoipConfig()
    }

    fun testConnection() {
        testVoipConnection()
    }
}
