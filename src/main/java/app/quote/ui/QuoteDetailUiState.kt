/*
 * Detail state: the loaded quote plus loading, error, deleting, saving and editing flags.
 */
package app.quote.ui

import com.lanberio.app.data.model.Quote

data class QuoteDetailUiState(
    val isLoading: Boolean,
    val error: String?,
    val quote: Quote?,
    val isDeleting: Boolean,
    val deleted: Boolean,
    val isSaving: Boolean,
    val isEditing: Boolean
)
