package app.ui.workshop

import com.lanberio.app.data.model.WorkshopJob

/**
 * All fields are required and have no defaults. tenantName and tenantLogoUrl come from the signed-in
 * tenant and head the printed job sticker.
 */
data class JobDetailUiState(
    val isLoading: Boolean,
    val error: String?,
    val job: WorkshopJob?,
    val isEditing: Boolean,
    val isSaving: Boolean,
    val statusUpdating: Boolean,
    val isDeleting: Boolean,
    val deleted: Boolean,
    val tenantName: String,
    val tenantLogoUrl: String?
)
