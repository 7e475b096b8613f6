/*
 * Fills a lazy list with the callout detail screen's items in a fixed top-to-bottom order, reading
 * the current uiState snapshot each time invoke runs. The header, status, quick actions, photo
 * section, schedule card, notes header and bottom spacer are always added. The gallery, customer,
 * site, description, resolution, technician and amount items appear only when their data is
 * present. The stored state holders and launchers are only passed through to the item composables.
 */
package app.ui.callout

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.CoroutineScope

// Builds the items of the callout detail list
class CalloutDetailContent(
    val uiState: MutableState<CalloutDetailUiState>,
    val photoDialogState: MutableState<*>,
    val photoUriState: MutableState<*>,
    val photoCaptionState: MutableState<*>,
    val photoUploadState: MutableState<*>,
    val noteMenuState: MutableState<*>,
    val noteDialogState: MutableState<*>,
    val context: Context,
    val cameraLauncher: ManagedActivityResultLauncher<*, *>,
    val galleryLauncher: ManagedActivityResultLauncher<*, *>,
    val viewModel: CalloutDetailViewModel,
    val coroutineScope: CoroutineScope
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { CalloutHeaderSection(viewModel, uiState) }
        scope.item { CalloutStatusSection(viewModel, uiState) }
        scope.item { CalloutQuickActions(uiState, context) }
        scope.item {
            CalloutPhotoSection(
                viewModel,
                cameraLauncher,
                galleryLauncher,
                photoDialogState,
                photoUriState,
                photoCaptionState,
                photoUploadState,
                uiState
            )
        }

        // Gallery only for image notes that have an attachment
        val imageNotes = uiState.value.notes.filter { note ->
            note.type.uppercase() == "IMAGE" && !note.attachmentUrl.isNullOrBlank()
        }
        // The type check ignores case, so a note typed "image" with a non-blank attachmentUrl
        // counts, while an "IMAGE" note with a null or blank URL does not; with no such note the
        // gallery is skipped.
        if (imageNotes.isNotEmpty()) {
            scope.item { CalloutImageGallery(imageNotes) }
        }

        // Each let block here adds its card only when callout and that field are non-null, so a
        // null callout hides all of them; an empty but non-null value still adds its card.
        uiState.value.callout?.customer?.let { customer ->
            scope.item { CalloutCustomerCard(customer) }
        }

        // Here blank counts as missing, and either field alone is enough: a null address with a
        // non-blank city still shows the site card.
        if (!uiState.value.callout?.siteAddress.isNullOrBlank() ||
            !uiState.value.callout?.siteCity.isNullOrBlank()
        ) {
            scope.item { CalloutSiteCard(uiState) }
        }

        scope.item { CalloutScheduleCard(uiState) }

        uiState.value.callout?.problemDescription?.let { problemDescription ->
            scope.item { ProblemDescriptionCard(problemDescription) }
        }

        uiState.value.callout?.resolutionNotes?.let { resolutionNotes ->
            scope.item { ResolutionNotesCard(resolutionNotes) }
        }

        uiState.value.callout?.technician?.let { technician ->
            scope.item { CalloutTechnicianCard(technician) }
        }

        uiState.value.callout?.totalAmount?.let { totalAmount ->
            val amount = totalAmount.toDouble()
            scope.item { TotalAmountCard(amount) }
        }

        scope.item { CalloutNotesHeader(uiState, viewModel) }

        // The spinner is added ahead of the notes rather than in place of them, so notes already
        // in state stay listed while loading.
        if (uiState.value.isLoadingNotes) {
            scope.item { NotesLoadingIndicator() }
        }

        val notes = uiState.value.notes
        // Compose requires these keys to be unique within the list, so two notes sharing an id
        // would fail.
        scope.items(notes, key = { it.id }) { note ->
            CalloutNoteItem(note, coroutineScope, viewModel, context, noteMenuState, noteDialogState)
        }

        scope.item { CalloutDetailBottomSpacer() }
    }
}
