package com.lanberio.app.ui.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.newinvoice.InvoicesUiState

@HiltViewModel
class InvoicesViewModel @Inject constructor(
    private val invoiceRepository: InvoiceRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(InvoicesUiState(isLoading = true))
    val uiState: StateFlow<InvoicesUiState> = _uiState.asStateFlow()

    val statusFilters = listOf("All", "Draft", "Sent", "Paid", "Overdue", "Cancelled")

    init { loadInvoices() }

    fun loadInvoices(page: Int = 1) {
        viewModelScope.launch {
            // The full loading state shows only for the first page; later pages append while the
            // list stays visible.
            _uiState.update { it.copy(isLoading = page == 1, error = null) }
            invoiceRepository.getInvoices(page)
                .onSuccess { response ->
                    val invoices = response.data ?: emptyList()
                    val pagination = response.pagination
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            invoices = if (page == 1) invoices else state.invoices + invoices,
                            currentPage = page,
                            hasMore = page < (pagination?.pages ?: 1),
                            error = null,
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isLoading = false, error = error.message) }
                }
        }
    }

    fun search(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        // Reloads from page 1; the query is only stored in state and is not passed to getInvoices
        // here.
        loadInvoices()
    }

    fun filterByStatus(status: String?) {
        // "All" or null clears the filter; other labels are lowercased, e.g. "Overdue" becomes
        // "overdue".
        _uiState.update { it.copy(statusFilter = if (status == "All" || status == null) null else status.lowercase()) }
        loadInvoices()
    }

    fun loadMore() {
        // Skips while a first-page load is running, but isLoading is false during later page
        // loads, so repeated calls can request the same next page twice.
        if (_uiState.value.hasMore && !_uiState.value.isLoading) loadInvoices(_uiState.value.currentPage + 1)
    }

    fun refresh() {
        viewModelScope.launch {
            // Uses isRefreshing instead of isLoading so the list stays on screen during a
            // pull-to-refresh.
            _uiState.update { it.copy(isRefreshing = true) }
            invoiceRepository.getInvoices(1)
                .onSuccess { response ->
                    _uiState.update {
                        it.copy(
                            isRefreshing = false,
                            invoices = response.data ?: emptyList(),
                            currentPage = 1,
                            hasMore = 1 < (response.pagination?.pages ?: 1),
                            error = null,
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.update { it.copy(isRefreshing = false, error = error.message) }
                }
        }
    }
}
