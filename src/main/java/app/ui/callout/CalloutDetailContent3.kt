/*
 * Draws the callout detail screen body from the shared UI state in one of three forms: a centred
 * spinner while loading, an error panel with a retry button when loading failed and no callout is
 * held, or a scrolling list of customer, photo and note entries once a callout exists. The order
 * of the branches decides which form wins when several flags are set at once. The note selection
 * states are handed to every note row, so a selection made in one row is seen by all the others.
 */
package app.ui.callout

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import app.ui.screens.AppColors
import app.ui.screens2.AppIcons
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CalloutDetailContent(
    padding: PaddingValues,
    state: MutableState<CalloutDetailUiState>,
    viewModel: CalloutDetailViewModel,
    context: Context,
    photoLauncher: ManagedActivityResultLauncher<String, Uri?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    scope: CoroutineScope,
    noteIdState: MutableState<String?>,
    pendingNoteIdState: MutableState<String?>,
    deleteReasonState: MutableState<String?>,
    showDeleteSheetState: MutableState<Boolean>,
    deleteSheetState: MutableState<SheetState?>,
    onUpdateColouringAction: MutableState<app.data.model.PendingActionType?>,
) {
    // Branches are checked top to bottom, so loading hides even a callout already held. When
    // nothing matches (not loading, no error and no callout) the screen is left blank.
    when {
        state.value.loading -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator(color = AppColors.progressIndicator) }
        }

        // The error panel replaces the screen only when no callout is held. With a callout
        // present, the list below still renders and this error text is not shown.
        state.value.error != null && state.value.callout == null -> {
            Box(
                modifier = Modifier.fillMaxSize().padding(padding),
                contentAlignment = Alignment.Center,
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        AppIcons.error,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = AppColors.error,
                    )
                    Spacer(Modifier.height(8.dp))
                    // state.value is read again here rather than reused, so the fallback text
                    // covers a null at this second read.
                    Text(state.value.error ?: "Unknown error", color = AppColors.error)
                    Spacer(Modifier.height(16.dp))
                    // Retry only asks the view model to reload. This screen changes when the view
                    // model publishes new state, which moves it to the loading branch and then to
                    // one of the others.
                    Button(onClick = { viewModel.retry() }) { Text("Retry") }
                }
            }
        }

        state.value.callout != null -> {
            LazyColumn(
                modifier = Modifier.padding(padding).fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The list builder runs apart from the branch check, so the callout is read again
                // and the builder exits with no items if it has turned null. The customer item
                // appears only when a customer exists, the photos section is always added even for
                // an empty list, and each note gets its own item.
                val callout = state.value.callout ?: return@LazyColumn

                // Customer section
                callout.customer?.let { customer ->
                    item { CustomerSectionContent(customer) }
                }

                // Photos section
                item { PhotosSectionContent(photos = ArrayList(callout.photos.orEmpty())) }

                // Notes section
                items(callout.notes.orEmpty()) { note ->
                    NoteListItemContent(
                        note = note,
                        scope = scope,
                        viewModel = viewModel,
                        context = context,
                        selectedNoteId = noteIdState,
                        pendingNoteId = pendingNoteIdState,
                    )
                }
            }
        }

        else -> {}
    }
}
