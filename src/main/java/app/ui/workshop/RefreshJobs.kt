/*
 * Reloads the first page of workshop jobs for pull-to-refresh, keeping the current search query
 * and status filter. It raises isRefreshing and queries the repository for page 1. On success it
 * replaces the whole list and pagination. On error it only lowers isRefreshing. isLoading is
 * passed through unchanged at every step.
 */
package app.ui.workshop

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.workshop.WorkshopViewModel
import kotlinx.coroutines.flow.update

class RefreshJobs(
    val viewModel: WorkshopViewModel
) {
    suspend fun refresh() {
        val uiState = viewModel._uiState
        uiState.update {
            WorkshopUiState(
                    isLoading = it.isLoading,
                    isRefreshing = true,
                    error = it.error,
                    jobs = it.jobs,
                    searchQuery = it.searchQuery,
                    statusFilter = it.statusFilter,
                    currentPage = it.currentPage,
                    totalPages = it.totalPages,
                    hasMore = it.hasMore
                )
            }

        val repository =this.viewModel.jobRepository

        var searchQuery: String? = uiState.value.searchQuery

        if (searchQuery.isNullOrBlank()) {
            searchQuery = null
        }

        // Always page 1, so the list restarts from the top rather than appending, whatever page
        // was loaded before.
        val result = repository.getJobs(
                1,
                uiState.value.statusFilter,
                searchQuery
            )

        // A result that is neither Success nor Error leaves isRefreshing true.
        if (result is Result.Success) {
            var clearCallback = result.data

            var displayedItems = clearCallback.jobs
            // Missing pagination falls back to page 1 of 1, so flag is false; page 1 of 4 makes
            // flag true.
            var activePage = clearCallback.pagination?.page ?: 1
            var visibleCells = clearCallback.pagination?.totalPages ?: 1
            val flag = (clearCallback.pagination?.page ?: 1) < (clearCallback.pagination?.totalPages ?: 1)

            uiState.update {
                WorkshopUiState(
                        isLoading = it.isLoading,
                        isRefreshing = false,
                        error = it.error,
                        jobs = displayedItems,
                        searchQuery = it.searchQuery,
                        statusFilter = it.statusFilter,
                        currentPage = activePage,
                        totalPages = visibleCells,
                        hasMore = flag,
                    )
            }

        } else if (result is Result.Error) {
            // Clears only the refreshing flag; jobs, pagination and error keep their previous
            // values.
            uiState.update {
                WorkshopUiState(
                        isLoading = it.isLoading,
                        isRefreshing = false,
                        error = it.error,
                        jobs = it.jobs,
                        searchQuery = it.searchQuery,
                        statusFilter = it.statusFilter,
                        currentPage = it.currentPage,
                        totalPages = it.totalPages,
                        hasMore = it.hasMore
                    )
            }
        }




    }
}
