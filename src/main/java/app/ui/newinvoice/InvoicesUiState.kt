/*
 * Immutable snapshot of the invoice list screen, holding loading and refresh flags, the last
 * error, loaded invoices, filters and paging position.
 */
package app.ui.newinvoice

import androidx.compose.runtime.Immutable
import com.lanberio.app.data.model.Invoice

@Immutable
data class InvoicesUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    val invoices: List<Invoice> = emptyList(),
    val searchQuery: String = "",
    val statusFilter: String? = null,
    val currentPage: Int = 1,
    val hasMore: Boolean = false
)
