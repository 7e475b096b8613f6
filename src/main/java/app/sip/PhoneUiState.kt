package app.sip

import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.model.VoipConfig

/**
 * Phone screen state: registration, the call in progress, the dial pad and the contacts tab
 * (selectedTab 0 is the dialer, 1 the contacts).
 */
data class PhoneUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val voipConfig: VoipConfig? = null,
    val isRegistered: Boolean = false,
    val isSipRegistering: Boolean = false,
    val registrationAttempts: Int = 0,
    val callState: CallState = CallState.IDLE,
    val dialNumber: String = "",
    val remoteNumber: String = "",
    val isMuted: Boolean = false,
    val isSpeaker: Boolean = false,
    val customers: List<Customer> = emptyList(),
    val isLoadingCustomers: Boolean = false,
    val contactsQuery: String = "",
    val selectedTab: Int = 0,
    val callDuration: Int = 0,
)
