/*
 * Immutable list-screen state holding the loaded items, the search text and the paging position,
 * with currentPage starting at one.
 */
package app.inventory.ui

import com.lanberio.app.data.model.InventoryItem

data class InventoryUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val items: List<InventoryItem> = emptyList(),
    val searchQuery: String = "",
    val currentPage: Int = 1,
    val hasMore: Boolean = false,
)
