/*
 * Shows a paged and filterable list of invoices. Every search or filter change first writes the
 * new criterion into state and then restarts loading at page 1 through loadInvoices. loadInvoices
 * cancels the page load still running, so only the most recent request can write results. The page
 * fetch and the refresh are done by loadInvoicesPage and refreshInvoices, which run inside the
 * coroutines launched here.
 */
package com.lanberio.app.ui.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.newinvoice.InvoicesUiState
import app.ui.newinvoice.loadInvoicesPage
import app.ui.newinvoice.refreshInvoices

@HiltViewModel
class InvoicesViewModel @Inject constructor(
    val invoiceRepository: InvoiceRepository,
) : ViewModel() {

    val _uiState = MutableStateFlow(InvoicesUiState(isLoading = true))
    val uiState: StateFlow<InvoicesUiState> = _uiState.asStateFlow()

    /**
     * These are display labels. filterByStatus turns "All" into no filter and lowercases the
     * others.
     */
    val statusFilters = listOf("All", "Draft", "Sent", "Paid", "Overdue", "Cancelled")

    private var loadJob: Job? = null

    init { loadInvoices() }

    /**
     * Cancelling the earlier job keeps a slow earlier request from overwriting newer results, for
     * example while a search is typed quickly.
     */
    fun loadInvoices(page: Int = 1) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadInvoicesPage(page)
        }
    }

    fun search(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        // Reloads from page 1; the page load reads the query from state.
        loadInvoices()
    }

    fun filterByStatus(status: String?) {
        // Example: "Paid" is stored as "paid", while "All" and null both clear the filter.
        _uiState.update { it.copy(statusFilter = if (status == "All" || status == null) null else status.lowercase()) }
        loadInvoices()
    }

    fun loadMore() {
        // Skips while any page load is running, so repeated calls do not request the same page twice.
        if (_uiState.value.hasMore && !_uiState.value.isLoading) loadInvoices(_uiState.value.currentPage + 1)
    }

    /**
     * This coroutine is not held in loadJob, so a later loadInvoices call does not cancel it.
     */
    fun refresh() {
        viewModelScope.launch {
            refreshInvoices()
        }
    }
}
