/*
 * Fetches one page of callouts using the current filters, then merges the result and the
 * pagination details into the view model's UI state.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.CalloutsViewModel

import kotlinx.coroutines.flow.update

suspend fun loadCalloutsPage(viewModel: CalloutsViewModel, page: Int) {
        // Clears any previous error before the request, and the state read on the next line
        // already includes this change.
        viewModel._uiState.update { it.copy(isLoading = true, error = null) }
        val currentState = viewModel._uiState.value
        // A date filter is sent only in calendar mode; the list view sends null.
        val date = if (currentState.viewMode == ViewMode.CALENDAR) viewModel.dateFormat.format(currentState.selectedDate.time) else null

        // A blank search query, such as "  ", is sent as null.
        when (val result = viewModel.repository.getCallouts(page, currentState.statusFilter, currentState.searchQuery.takeIf { it.isNotBlank() }, date)) {
            is Result.Success -> {
                val data = result.data
                // Page 1 replaces the list and later pages append to it. hasMore is page <
                // totalPages, so page 2 of 5 gives true, and missing pagination gives 1 < 1, which
                // is false.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        callouts = if (page == 1) data.callouts else state.callouts + data.callouts,
                        currentPage = data.pagination?.page ?: 1,
                        totalPages = data.pagination?.totalPages ?: 1,
                        hasMore = (data.pagination?.page ?: 1) < (data.pagination?.totalPages ?: 1)
                    )
                }
            }
            is Result.Error -> {
                // The list loaded so far is kept, and the message is stored for display.
                viewModel._uiState.update { it.copy(isLoading = false, error = result.message) }
            }
            is Result.Loading -> {}
        }
    }
