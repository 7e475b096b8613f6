/*
 * Fetches one page of invoices using the current status filter and search query. Page 1 replaces
 * the list and any later page is appended, then the paging fields are updated.
 */
package app.ui.newinvoice

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.invoices.InvoicesViewModel
import kotlinx.coroutines.flow.update

/**
 * 内部方法：加载指定页的发票数据
 */
internal suspend fun InvoicesViewModel.loadInvoicesPage(page: Int) {
    _uiState.update { it.copy(isLoading = true, error = null) }
    
    // A blank search query is sent as null, so the repository receives no search term.
    when (val result = invoiceRepository.getInvoices(
        page = page,
        status = _uiState.value.statusFilter,
        search = _uiState.value.searchQuery.ifBlank { null }
    )) {
        is Result.Success -> {
            val data = result.data
            // Missing pagination counts as page 1 of 1, so hasMore is false; page 2 of 5 gives
            // hasMore true.
            _uiState.update { state ->
                state.copy(
                    isLoading = false,
                    invoices = if (page == 1) data.invoices else state.invoices + data.invoices,
                    currentPage = data.pagination?.page ?: 1,
                    hasMore = (data.pagination?.page ?: 1) < (data.pagination?.totalPages ?: 1)
                )
            }
        }
        is Result.Error -> {
            // On failure the loaded invoices stay as they were and only the error message is set.
            _uiState.update { it.copy(isLoading = false, error = result.message) }
        }
        is Result.Loading -> {}
    }
}
