/*
 * Renders one note row, marked as selected when its id matches the shared selected-note state.
 * Clicks go to a NoteClickHandler that receives both the selected and pending id states.
 */
package app.ui.callout

import android.content.Context
import com.lanberio.app.data.model.CalloutNote
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.screens.noteListItem
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun NoteListItemContent(
    note: CalloutNote,
    scope: CoroutineScope,
    viewModel: CalloutDetailViewModel,
    context: Context,
    selectedNoteId: MutableState<String?>,
    pendingNoteId: MutableState<String?>,
) {
    val isSelected = selectedNoteId.value == note.id
    // The handler is rebuilt only when the note, scope, viewModel or context change. The id states
    // are not keys, so the holders passed on first composition stay captured.
    val onClick = remember(note, scope, viewModel, context) {
        NoteClickHandler(note, scope, selectedNoteId, pendingNoteId, viewModel, context)
    }

    noteListItem(
        note = note,
        isSelected = isSelected,
        onClick = onClick,
    )
}
