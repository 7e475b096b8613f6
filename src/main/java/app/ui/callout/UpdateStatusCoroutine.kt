/*
 * Changes only the status of the current callout by sending a one-entry map through
 * repository.updateCallout. It then stores either the returned callout or the error message in
 * _uiState.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun CalloutDetailViewModel.updateStatus(status: String) {
    // The status dialog closes before the request starts, so it stays closed whether the update
    // succeeds or fails.
    _uiState.update { it.copy(isUpdatingStatus = true, showStatusDialog = false) }
    val updates = mapOf<String, @JvmSuppressWildcards Any>("status" to status)
    when (val result = repository.updateCallout(calloutId, updates)) {
        is Result.Success -> _uiState.update {
            it.copy(isUpdatingStatus = false, callout = result.data)
        }
        is Result.Error -> _uiState.update {
            it.copy(isUpdatingStatus = false, error = result.message)
        }
        is Result.Loading -> {}
    }
}
