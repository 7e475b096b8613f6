/*
 * Runs one repository fetch against the view model's state flow. It marks the state as loading,
 * reads the current search and status filter, and requests the page. It then writes back either
 * the merged leads with their pagination or the error message.
 */
package app.ui.screens

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.leads.LeadsViewModel
import kotlinx.coroutines.flow.update

// Loads one page of leads; page 1 replaces the list, later pages are appended to it.
suspend fun loadLeadsCoroutine(viewModel: LeadsViewModel, page: Int) {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    val repository = viewModel.repository
    val query = viewModel._uiState.value.searchQuery
    // A blank or whitespace-only query is sent as null, so the fetch is not narrowed by search
    // text.
    val searchQuery = if (query.isBlank()) null else query
    val result = repository.getLeads(page, viewModel._uiState.value.statusFilter, search = searchQuery)
    when (result) {
        is Result.Success -> {
            val data = result.data
            // Missing pagination counts as page 1 of 1, so hasMore is false; a response for page 2
            // of 5 gives hasMore true.
            viewModel._uiState.update { state ->
                state.copy(
                    isLoading = false,
                    leads = if (page == 1) data.leads else state.leads + data.leads,
                    currentPage = data.pagination?.page ?: 1,
                    totalPages = data.pagination?.totalPages ?: 1,
                    hasMore = (data.pagination?.page ?: 1) < (data.pagination?.totalPages ?: 1)
                )
            }
        }

        is Result.Error -> {
            // An error keeps the leads that are already loaded and only records the message.
            viewModel._uiState.update { it.copy(isLoading = false, error = result.message) }
        }

        is Result.Loading -> {
        }
    }
}
