/*
 * Creates a TEXT note for the current callout through noteRepository and records the outcome in
 * _uiState. On success the note is added and the input text cleared; on error the message is
 * stored.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun CalloutDetailViewModel.addTextNote(content: String) {
    _uiState.update { it.copy(isAddingNote = true) }
    val data = mapOf("type" to "TEXT", "content" to content)
    when (val result = noteRepository.createNote(calloutId, data)) {
        is Result.Success -> _uiState.update {
            // The new note is put first, so notes [a, b] become [new, a, b].
            val newNotes = listOf(result.data) + it.notes
            it.copy(isAddingNote = false, notes = newNotes, newNoteContent = "")
        }
        is Result.Error -> _uiState.update {
            it.copy(isAddingNote = false, error = result.message)
        }
        is Result.Loading -> {}
    }
}
