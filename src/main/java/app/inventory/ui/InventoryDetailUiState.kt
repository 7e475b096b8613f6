/*
 * Holds the immutable state of one item's detail screen. Each action extension replaces it through
 * copy and changes only the fields it needs.
 */
package app.inventory.ui

import com.lanberio.app.data.model.InventoryItem

data class InventoryDetailUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val item: InventoryItem? = null,
    val isDeleting: Boolean = false,
    val deleted: Boolean = false,
    val isSaving: Boolean = false,
    val isEditing: Boolean = false,
    val tenantName: String = "",
    val tenantLogoUrl: String? = null,
)
