/*
 * Immutable list state: the page loader reads searchQuery from it and writes back pages, counts
 * and hasMore.
 */
package app.supplier.ui

import com.lanberio.app.data.model.Supplier

data class SuppliersUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val suppliers: List<Supplier> = emptyList(),
    val searchQuery: String = "",
    val currentPage: Int = 1,
    val totalPages: Int = 1,
    val hasMore: Boolean = false
)
