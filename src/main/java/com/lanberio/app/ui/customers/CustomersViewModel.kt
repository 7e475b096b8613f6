/*
 * Loads customers page by page from CustomerRepository and exposes the list, paging and search
 * state as one StateFlow. Every load goes through loadCustomers, which cancels the previous job
 * first. As a result, only the newest request can write its result, whether that is a new search,
 * a refresh or the next page. refresh, loadMore and search are thin entries that only pick the
 * page and the flag.
 */
package com.lanberio.app.ui.customers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.content.CustomersUiState
import com.lanberio.app.data.repository.CustomerRepository
import com.lanberio.app.data.repository.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Paged customer list with a text search; page 1 replaces the list, later pages append.
 */
@HiltViewModel
class CustomersViewModel @Inject constructor(
    private val customerRepository: CustomerRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(CustomersUiState(isLoading = true))
    val uiState: StateFlow<CustomersUiState> = _uiState.asStateFlow()

    /**
     * Holds the running load so that a newer call can cancel it before it writes a result for an
     * old page or query.
     */
    private var loadJob: Job? = null

    init { loadCustomers() }

    fun loadCustomers(page: Int = 1, refreshing: Boolean = false) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A refresh keeps the list on screen by setting isRefreshing instead of isLoading; any
            // old error is cleared before the request.
            _uiState.update { it.copy(isLoading = !refreshing, isRefreshing = refreshing, error = null) }
            // Read after the state update, so a search has already stored its new text. Blank text
            // such as "  " is sent as null.
            val query = _uiState.value.searchQuery.ifBlank { null }
            when (val result = customerRepository.getCustomers(page, query)) {
                is Result.Success -> _uiState.update { state ->
                    val pagination = result.data.pagination
                    // Page 1 replaces the list and later pages append to it. hasMore compares the
                    // page with totalPages: page 2 of 3 leaves it true, while page 3 of 3 sets it
                    // false.
                    state.copy(
                        isLoading = false,
                        isRefreshing = false,
                        customers = if (page == 1) result.data.customers else state.customers + result.data.customers,
                        currentPage = page,
                        totalCount = pagination.total,
                        hasMore = page < pagination.totalPages
                    )
                }
                is Result.Error -> _uiState.update { it.copy(isLoading = false, isRefreshing = false, error = result.message) }
                is Result.Loading -> {}
            }
        }
    }

    fun refresh() = loadCustomers(1, refreshing = true)

    /** The isLoading guard stops repeated scroll events from requesting the same page twice. */
    fun loadMore() {
        val state = _uiState.value
        // The page comes from currentPage, so after page 2 it asks for page 3.
        if (state.hasMore && !state.isLoading) loadCustomers(state.currentPage + 1)
    }

    fun search(query: String) {
        // The query must be stored first because loadCustomers reads it from the state; a search
        // always restarts at page 1.
        _uiState.update { it.copy(searchQuery = query) }
        loadCustomers(1)
    }
}
