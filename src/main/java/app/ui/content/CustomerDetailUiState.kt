/*
 * Holds one customer's loading, editing, saving and deletion flags, replaced by copies in the
 * load, update and delete coroutines.
 */
package app.ui.content

import com.lanberio.app.data.model.Customer

data class CustomerDetailUiState(
    val isLoading: Boolean,
    val error: String?,
    val customer: Customer?,
    val isDeleting: Boolean,
    val deleted: Boolean,
    val isEditing: Boolean,
    val isSaving: Boolean
)
