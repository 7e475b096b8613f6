/*
 * Attaches a file to the current callout in two steps. First uploadFile stores the file and
 * returns its URL, then createNote records a note that points at that URL. isUploading is set up
 * front and cleared once either step returns success or error. An error from either step is placed
 * in uploadError.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.flow.update
import java.io.File

suspend fun CalloutDetailViewModel.uploadAttachment(file: File, type: String) {
    // Any earlier upload error is cleared so an old message does not show during the new attempt.
    _uiState.update { it.copy(isUploading = true, uploadError = null) }
    when (val uploadResult = noteRepository.uploadFile(file, type)) {
        is Result.Success -> {
            // Any type other than exactly "voice" counts as an image, so "image" or "Voice" both
            // give IMAGE with content "Photo".
            val noteType = if (type == "voice") "VOICE" else "IMAGE"
            val data = mutableMapOf<String, @JvmSuppressWildcards Any>(
                "type" to noteType,
                "attachmentUrl" to uploadResult.data.url
            )
            if (type == "voice") data["content"] = "Voice note" else data["content"] = "Photo"

            when (val noteResult = noteRepository.createNote(calloutId, data)) {
                is Result.Success -> _uiState.update {
                    // The new note goes first in the list, as text notes do, so the newest
                    // attachment leads the list.
                    val newNotes = listOf(noteResult.data) + it.notes
                    it.copy(isUploading = false, notes = newNotes)
                }
                is Result.Error -> _uiState.update {
                    it.copy(isUploading = false, uploadError = noteResult.message)
                }
                is Result.Loading -> {}
            }
        }
        is Result.Error -> _uiState.update {
            it.copy(isUploading = false, uploadError = uploadResult.message)
        }
        is Result.Loading -> {}
    }
}
