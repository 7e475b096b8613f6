/*
 * Fetches the current callout's notes from noteRepository and replaces the notes list in _uiState,
 * setting isLoadingNotes before the call and clearing it afterwards.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun CalloutDetailViewModel.loadNotes() {
    _uiState.update { it.copy(isLoadingNotes = true) }
    when (val result = noteRepository.getNotes(calloutId)) {
        is Result.Success -> _uiState.update {
            it.copy(isLoadingNotes = false, notes = result.data)
        }
        is Result.Error -> _uiState.update {
            // On error only the loading flag is cleared, so the earlier notes and the error field
            // stay unchanged.
            it.copy(isLoadingNotes = false)
        }
        is Result.Loading -> {}
    }
}
