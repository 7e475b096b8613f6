/*
 * Fetches channels into UI state: isLoading is set and the earlier error cleared before the call,
 * and both success and error reset isLoading.
 */
package app.ptt

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.ptt.PttViewModel
import kotlinx.coroutines.flow.update

suspend fun PttViewModel.LoadChannelsSuspend() {
    _uiState.update { it.copy(isLoading = true, error = null) }

    // A Loading result leaves isLoading true.
    when (val result = repository.getChannels()) {
        is Result.Success -> {
            _uiState.update { it.copy(isLoading = false, channels = result.data) }
        }
        is Result.Error -> {
            _uiState.update { it.copy(isLoading = false, error = result.message) }
        }
        is Result.Loading -> {}
    }
}
