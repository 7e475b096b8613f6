/*
 * Reloads page 1 under the current filters using the separate isRefreshing flag. On success it
 * replaces the whole list and resets paging.
 */
package app.ui.newinvoice

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.invoices.InvoicesViewModel
import kotlinx.coroutines.flow.update

/**
 * 内部方法：刷新发票列表
 */
internal suspend fun InvoicesViewModel.refreshInvoices() {
    // The existing error is not cleared here, so any earlier message stays visible while
    // refreshing.
    _uiState.update { it.copy(isRefreshing = true) }
    
    when (val result = invoiceRepository.getInvoices(
        page = 1,
        status = _uiState.value.statusFilter,
        search = _uiState.value.searchQuery.ifBlank { null }
    )) {
        is Result.Success -> {
            val data = result.data
            _uiState.update { state ->
                state.copy(
                    isRefreshing = false,
                    invoices = data.invoices,
                    currentPage = data.pagination?.page ?: 1,
                    hasMore = (data.pagination?.page ?: 1) < (data.pagination?.totalPages ?: 1)
                )
            }
        }
        is Result.Error -> {
            // A failed refresh only clears the flag, records no error and keeps the current list.
            _uiState.update { it.copy(isRefreshing = false) }
        }
        is Result.Loading -> {}
    }
}
