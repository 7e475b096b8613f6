/*
 * Drives a paged, searchable lead list. Every load goes through loadLeads, which cancels any
 * running load before launching loadLeadsCoroutine with this view model and a page number. As a
 * result, only the newest request can finish. search and filterByStatus first store their
 * criterion in state and then restart at page 1. loadMore asks for the next page only when state
 * reports more pages and no load in progress.
 */
package com.lanberio.app.ui.leads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.LeadsUiState
import app.ui.screens.loadLeadsCoroutine
import com.lanberio.app.data.repository.LeadRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ─── Leads List ViewModel ─────────────────────────────────────────────────────
@HiltViewModel
class LeadsViewModel @Inject constructor(
    val repository: LeadRepository
) : ViewModel() {

    val _uiState = MutableStateFlow(LeadsUiState(false, null, emptyList(), "", null, 1, 1, false))
    val uiState: StateFlow<LeadsUiState> = _uiState.asStateFlow()

    val statusFilters = listOf("All", "New", "Contacted", "Qualified", "Converted", "Lost")

    /**
     * The most recent load, kept so the next loadLeads call can cancel it.
     */
    private var loadJob: Job? = null

    init { loadLeads() }

    fun loadLeads(page: Int = 1) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadLeadsCoroutine(this@LeadsViewModel, page)
        }
    }

    fun loadMore() {
        val state = _uiState.value
        // Example: with currentPage 3, hasMore true and isLoading false, this loads page 4;
        // further calls while that load runs are ignored.
        if (state.hasMore && !state.isLoading) loadLeads(state.currentPage + 1)
    }

    fun search(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        loadLeads(1)
    }

    fun filterByStatus(status: String?) {
        // "All" and null both become null, meaning no filter; "Qualified" becomes "qualified".
        val normalized = status?.takeIf { it != "All" }?.lowercase()
        _uiState.update { it.copy(statusFilter = normalized) }
        loadLeads(1)
    }
}
