package app.sip

import com.lanberio.app.ui.phone.PhoneViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun PhoneShutdown(viewModel: PhoneViewModel) {
    // Stopping the call is launched on the phone's own scope, so the state below turns IDLE
    // without waiting for the call to end.
    viewModel.sipPhone?.let { phone -> phone.scope.launch { phone.stopCall() } }
    // The engine reports a local hang-up as IDLE, so the call is logged here.
    viewModel.logCallToServer()
    viewModel._uiState.update { it.copy(callState = CallState.IDLE) }
}
