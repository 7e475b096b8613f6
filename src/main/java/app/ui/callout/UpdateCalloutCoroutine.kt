/*
 * Sends a map of field changes for the current callout to the repository and folds the result into
 * _uiState, with isSaving set for the duration of the call.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun CalloutDetailViewModel.updateCallout(updates: Map<String, @JvmSuppressWildcards Any>) {
    _uiState.update { it.copy(isSaving = true) }
    when (val result = repository.updateCallout(calloutId, updates)) {
        is Result.Success -> _uiState.update {
            // The callout returned by the repository replaces the local one, saveSuccess is raised
            // and edit mode ends.
            it.copy(isSaving = false, callout = result.data, saveSuccess = true, isEditing = false)
        }
        is Result.Error -> _uiState.update {
            // isEditing is left unchanged here.
            it.copy(isSaving = false, error = result.message)
        }
        is Result.Loading -> {}
    }
}
