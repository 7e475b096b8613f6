/*
 * Starts an outbound call on the current SIP phone, and puts the UI state into ERROR with the
 * message if that throws.
 */
package app.sip

import com.lanberio.app.ui.phone.PhoneViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun CallDialer(viewModel: PhoneViewModel, number: String) {
    try {
        // With no sipPhone nothing happens; startCall runs in the phone's own scope, so this
        // returns without waiting.
        viewModel.sipPhone?.let { phone -> phone.scope.launch { phone.startCall(number) } }
    } catch (e: Exception) {
        viewModel._uiState.update {
            it.copy(
                error = e.message,
                callState = CallState.ERROR
            )
        }
    }
}
