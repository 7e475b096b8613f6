package app.ui.callout

import com.lanberio.app.data.model.Callout
import com.lanberio.app.data.model.CalloutNote

/**
 * Screen state for one callout and its notes; notes are kept newest first.
 */
data class CalloutDetailUiState(
    val isLoading: Boolean = true,
    val error: String? = null,
    val callout: Callout? = null,
    val notes: List<CalloutNote> = emptyList(),
    val isLoadingNotes: Boolean = false,
    val newNoteContent: String = "",
    val isAddingNote: Boolean = false,
    val isEditing: Boolean = false,
    val isSaving: Boolean = false,
    val saveSuccess: Boolean = false,
    val isUpdatingStatus: Boolean = false,
    val showStatusDialog: Boolean = false,
    val isUploading: Boolean = false,
    val uploadError: String? = null,
    val isDeleted: Boolean = false,
)
