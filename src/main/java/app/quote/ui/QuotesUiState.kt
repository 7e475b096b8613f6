package app.quote.ui

import com.lanberio.app.data.model.Quote

/**
 * Paged quote list; selectedStatus null means no status filter, and page starts at 1.
 */
data class QuotesUiState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val quotes: List<Quote> = emptyList(),
    val searchQuery: String = "",
    val selectedStatus: String? = null,
    val page: Int = 1,
    val totalPages: Int = 1,
    val hasMore: Boolean = false,
)
