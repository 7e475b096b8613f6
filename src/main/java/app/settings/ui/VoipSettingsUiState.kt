/*
 * An immutable snapshot of the VoIP settings screen, holding the loading, saving and testing
 * flags, the optional messages, and the editable settings, with the port kept as text.
 */
package app.settings.ui

data class VoipSettingsUiState(
    val isLoading: Boolean,
    val isSaving: Boolean,
    val isTesting: Boolean,
    val error: String?,
    val successMessage: String?,
    val testResult: String?,
    val enabled: Boolean,
    val provider: String,
    val sipServer: String,
    val sipPort: String,
    val sipUsername: String,
    val sipPassword: String,
    val sipDomain: String,
    val defaultCallerId: String,
    val callRecordingEnabled: Boolean,
    val autoLogCalls: Boolean,
    val incomingCallsEnabled: Boolean,
)
