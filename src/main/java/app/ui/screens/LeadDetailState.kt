package app.ui.screens

import com.lanberio.app.data.model.Lead

/**
 * Lead detail screen state; lead stays null until the first load succeeds.
 */
data class LeadDetailState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val lead: Lead? = null,
    val isDeleting: Boolean = false,
    val isDeleted: Boolean = false,
    val isEditing: Boolean = false,
    val isSaving: Boolean = false,
)
