/*
 * Backs a paged, searchable and filterable list of workshop jobs. Page loads go through a single
 * tracked Job, so each new load cancels the one before it. Search and status filter first write
 * their value into WorkshopUiState and then reload from page 1. loadMore advances currentPage only
 * when more pages exist and no load is running.
 */
package com.lanberio.app.ui.workshop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.workshop.LoadJobsPage
import app.ui.workshop.RefreshJobs
import app.ui.workshop.WorkshopUiState
import com.lanberio.app.data.repository.JobRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class WorkshopViewModel @Inject constructor(
    @JvmField val jobRepository: JobRepository,
) : ViewModel() {

    @JvmField
    val _uiState = MutableStateFlow(WorkshopUiState(true, false, null, emptyList(), "", null, 1, 1, false))
    val uiState: StateFlow<WorkshopUiState> = _uiState.asStateFlow()

    /**
     * These are the display labels; filterByStatus turns them into the lowercase stored form.
     */
    val statusFilters = listOf("All", "Open", "In Progress", "Completed", "Cancelled")

    private var loadJob: Job? = null

    init {
        loadJobs()
    }

    /**
     * Cancelling the previous load keeps results from a stale query or page from arriving after
     * newer ones.
     */
    fun loadJobs(page: Int = 1) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { LoadJobsPage(this@WorkshopViewModel, page).load() }
    }

    fun loadMore() {
        // This check stops paging past the end and stacking requests; from currentPage 1, it asks
        // for page 2.
        if (_uiState.value.hasMore && !_uiState.value.isLoading) {
            loadJobs(_uiState.value.currentPage + 1)
        }
    }

    /**
     * A refresh is not tracked in loadJob, so it can run at the same time as a page load.
     */
    fun refresh() {
        viewModelScope.launch { RefreshJobs(this@WorkshopViewModel).refresh() }
    }

    fun search(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        // The default argument restarts the list at page 1 with the new query.
        loadJobs()
    }

    fun filterByStatus(status: String?) {
        _uiState.update {
            // "All" or null clears the filter. Any other label is lowercased with spaces replaced
            // by underscores, so "In Progress" becomes "in_progress".
            it.copy(statusFilter = if (status == "All" || status == null) null else status.lowercase().replace(" ", "_"))
        }
        loadJobs()
    }
}
