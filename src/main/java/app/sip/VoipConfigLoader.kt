/*
 * Loads the VoIP config into the UI state, starts SIP registration when it is enabled with
 * credentials, and otherwise sets an error pointing the user to the settings screen.
 */
package app.sip

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.phone.PhoneViewModel
import kotlinx.coroutines.flow.update

suspend fun VoipConfigLoader(viewModel: PhoneViewModel) {
    // Clears any earlier error so an old message does not outlive this load.
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    when (val result = viewModel.voipRepository.getConfig()) {
        is Result.Success -> {
            val config = result.data
            viewModel._uiState.update { it.copy(isLoading = false, voipConfig = config) }
            // Username, password and server must all be non-null; domain and port may be missing.
            // A disabled config reports disabled even without credentials, as that case is checked
            // first.
            if (config.enabled && config.sipUsername != null && config.sipPassword != null && config.sipServer != null) {
                viewModel.register(config)
            } else if (!config.enabled) {
                viewModel._uiState.update {
                    it.copy(
                        error = "VoIP is disabled. Enable it in Settings → VoIP Settings."
                    )
                }
            } else {
                viewModel._uiState.update {
                    it.copy(
                        error = "SIP credentials not configured. Go to Settings → VoIP Settings."
                    )
                }
            }
        }
        is Result.Error -> {
            viewModel._uiState.update {
                it.copy(
                    isLoading = false,
                    error = "Failed to load VoIP config: ${result.message}"
                )
            }
        }
        else -> {}
    }
}
