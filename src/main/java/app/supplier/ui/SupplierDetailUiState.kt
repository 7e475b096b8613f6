/*
 * Immutable state for one supplier's detail view, replaced through copies by the load, update and
 * delete coroutines.
 */
package app.supplier.ui

import com.lanberio.app.data.model.Supplier

data class SupplierDetailUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val supplier: Supplier? = null,
    val isDeleting: Boolean = false,
    val deleted: Boolean = false,
    val isSaving: Boolean = false,
    val isEditing: Boolean = false
)
