/*
 * Loads one page of workshop jobs into the view model's state flow. It first flags loading and
 * clears any error, then reads the current search query and status filter from that same flow and
 * asks the job repository for that page. On success, page 1 replaces the job list and later pages
 * append to it, with pagination taken from the response. On failure it records only the error
 * message. The caller must supply the view model whose _uiState and jobRepository it uses.
 */
package app.ui.workshop

import com.lanberio.app.data.model.JobsResponse
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.workshop.WorkshopViewModel
import kotlinx.coroutines.flow.update

class LoadJobsPage(
    val viewModel: WorkshopViewModel,
    val page: Int
) {
    suspend fun load() {
         val uiState = viewModel._uiState
        uiState.update {
            WorkshopUiState(
                    isLoading = true,
                    isRefreshing = it.isRefreshing,
                    error = null,
                    jobs = it.jobs,
                    searchQuery = it.searchQuery,
                    statusFilter = it.statusFilter,
                    currentPage = it.currentPage,
                    totalPages = it.totalPages,
                    hasMore = it.hasMore
                )
            }

        val repository =this.viewModel.jobRepository

        // A blank query, such as three spaces, becomes null so the repository gets no search term.
        var searchQuery: String? = uiState.value.searchQuery

        if (searchQuery.isNullOrBlank()) {
            searchQuery = null
        }

        val result = repository.getJobs(
                this.page,
                uiState.value.statusFilter,
                searchQuery
            )

        // A Loading result changes nothing, so isLoading stays true in that case.
        when (result) {
            is Result.Success -> {
                val response: JobsResponse = result.data
                uiState.update {
                    // Missing pagination counts as page 1 of 1, which gives hasMore false; page 2
                    // of 3 gives currentPage 2, totalPages 3 and hasMore true.
                    WorkshopUiState(
                            isLoading = false,
                            isRefreshing = it.isRefreshing,
                            error = it.error,
                            jobs = if (
                                this.page == 1) {
                                // Page 1 discards earlier results; any other page appends, so 20
                                // jobs shown plus 20 fetched gives 40.
                                response.jobs
                            } else {
                                it.jobs + response.jobs
                            },
                        searchQuery = it.searchQuery,
                            statusFilter = it.statusFilter,
                            currentPage = response.pagination?.page ?: 1,
                        totalPages = response.pagination?.totalPages ?: 1,
                        hasMore = (response.pagination?.page ?: 1) < (response.pagination?.totalPages ?: 1),
                        )
                }
            }
            is Result.Error -> {
                uiState.update {
                    WorkshopUiState(
                            isLoading = false,
                            isRefreshing = it.isRefreshing,
                            error = result.message,
                            jobs = it.jobs,
                            searchQuery = it.searchQuery,
                            statusFilter = it.statusFilter,
                            currentPage = it.currentPage,
                            totalPages = it.totalPages,
                            hasMore = it.hasMore
                        )
                }
            }
            is Result.Loading -> {
            }
        }


    }
}
