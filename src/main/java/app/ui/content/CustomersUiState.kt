package app.ui.content

import com.lanberio.app.data.model.Customer

/**
 * Paged customer list; totalCount is the server's total, and hasMore is true while pages remain.
 */
data class CustomersUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val customers: List<Customer> = emptyList(),
    val searchQuery: String = "",
    val currentPage: Int = 1,
    val totalCount: Int = 0,
    val hasMore: Boolean = false,
)
