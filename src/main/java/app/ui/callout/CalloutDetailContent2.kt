/*
 * Builds parts of a callout detail screen that read a shared CalloutDetailUiState and send user
 * actions to CalloutDetailViewModel: a notes header with a counter and an input row, a status
 * card, and a start or sign-out button. Reading uiState.value inside these composables subscribes
 * them to that state, so they redraw whenever it is replaced. The composables never write the
 * state themselves; typing, saving, status changes and job start or stop are all handed to view
 * model methods. StatusSection and ActionButton need the callout to be loaded before they are
 * shown.
 */
package app.ui.callout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notes
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lanberio.app.ui.callouts.CalloutDetailViewModel

/**
 * The MutableState holder is shared with the caller, so replacing its value from outside redraws
 * every part built here.
 */
class CalloutDetailContent2(
    private val uiState: MutableState<CalloutDetailUiState>,
    private val viewModel: CalloutDetailViewModel,
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Row(
                modifier = Modifier.padding(bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.Notes,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = AccentColor
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text("Notes", color = AccentColor, fontWeight = FontWeight.SemiBold)
                // The weighted spacer takes all leftover width in the row, pushing the note count
                // to the right edge.
                Spacer(modifier = Modifier.weight(1f))
                // Shows how many notes the state holds, for example "3" when the list has three
                // entries.
                Text(
                    uiState.value.notes.size.toString(),
                    color = SecondaryTextColor,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The field shows only uiState.value.newNote, so typed text appears only after
                // updateNote feeds it back through the state.
                OutlinedTextField(
                    uiState.value.newNote,
                    onValueChange = { viewModel.updateNote(it) },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Add a note...") },
                    singleLine = false,
                    maxLines = 3,
                    shape = RoundedCornerShape(12.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The button is enabled only when the draft has non-whitespace text and no save is
                // running: "   " keeps it off, and a second tap cannot start another save while
                // isSavingNote is true.
                FilledIconButton(
                    onClick = viewModel::saveNote,
                    modifier = Modifier.size(48.dp),
                    enabled = uiState.value.newNote.isNotBlank() && !uiState.value.isSavingNote,
                    colors = IconButtonDefaults.filledIconButtonColors(containerColor = AccentColor),
                ) {
                    Text("Send")
                }
            }
        }
    }

    @Composable
    fun NotesCard(scope: LazyItemScope) {
        Card(
            shape = RoundedCornerShape(12.dp)
        ) {
            // A fresh instance with the same state and view model draws the notes content inside
            // the Card, whose content lambda supplies the ColumnScope receiver.
            CalloutDetailContent2(uiState, viewModel)(this)
        }
    }

    @Composable
    fun StatusSection(scope: LazyItemScope) {
        // The !! throws a NullPointerException if the callout has not been loaded, so this item
        // should only be shown once callout is set.
        val callout = uiState.value.callout!!
        // StatusCard receives the status list from the view model plus both the confirm and update
        // callbacks, along with the processing and awaiting-confirmation flags.
        StatusCard(
            callout,
            uiState.value.isProcessing,
            uiState.value.isAwaitingStatusConfirmation,
            viewModel.getCalloutStatuses(),
            viewModel::confirmStatusChange,
            viewModel::updateStatus
        )
    }

    @Composable
    fun ActionButton(scope: LazyItemScope) {
        // Same non-null requirement as StatusSection; the status is then upper-cased without
        // locale rules, so "en_route" matches "EN_ROUTE".
        val callout = uiState.value.callout!!
        // Other statuses show no action button.
        when (callout.status.uppercase()) {
            "SCHEDULED", "EN_ROUTE", "ON_SITE" -> {
                // Scheduled, en route and on-site callouts all get the same Start button, which
                // calls startJob and is disabled while isProcessing is true.
                Button(
                    onClick = viewModel::startJob,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    enabled = !uiState.value.isProcessing,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = StartButtonColor)
                ) {
                    Text("Start")
                }
            }

            "IN_PROGRESS" -> {
                // An in-progress callout gets a "Sign out" button that calls stopJob, also
                // disabled while isProcessing is true.
                Button(
                    onClick = viewModel::stopJob,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp),
                    enabled = !uiState.value.isProcessing,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = StopButtonColor)
                ) {
                    Text("Sign out")
                }
            }
        }
    }
}
