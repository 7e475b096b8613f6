/*
 * Loads a paged, searchable list of quotes with a status filter into one StateFlow. Every load
 * cancels the one before it. Page 1 replaces the list, while later pages are appended to the
 * quotes already shown. search and filterByStatus store the new criteria and restart from page 1,
 * and loadMore asks for the next page only when another one exists and no load is running.
 */
package com.lanberio.app.ui.quotes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.QuoteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.quote.ui.QuotesUiState
import javax.inject.Inject

@HiltViewModel
class QuotesViewModel @Inject constructor(
    private val repository: QuoteRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(QuotesUiState())
    val uiState: StateFlow<QuotesUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    /**
     * These are display labels. filterByStatus turns "All" into no filter and lowercases the
     * others.
     */
    val statusFilters = listOf(
        "All", "Draft", "Sent", "Accepted", "Declined", "Expired"
    )

    init {
        loadQuotes()
    }

    fun loadQuotes(page: Int = 1) {
        // Cancelling the previous load stops a slow response for an old query or filter from
        // overwriting newer results.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Status and search are read from the state when the request starts, and a blank
            // search is sent as null.
            repository.getQuotes(
                page = page,
                status = _uiState.value.selectedStatus,
                search = _uiState.value.searchQuery.ifBlank { null }
            ).fold(
                onSuccess = { response ->
                    val newItems = if (page == 1) response.quotes
                    else _uiState.value.quotes + response.quotes
                    _uiState.update {
                        // For page 2, the new quotes are added after the ones already shown.
                        // hasMore is false once page reaches totalPages, for example on page 3 of
                        // 3.
                        it.copy(
                            quotes = newItems,
                            isLoading = false,
                            page = page,
                            totalPages = response.pagination.totalPages,
                            hasMore = page < response.pagination.totalPages
                        )
                    }
                },
                onFailure = { error ->
                    _uiState.update { it.copy(isLoading = false, error = error.message) }
                }
            )
        }
    }

    fun search(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        loadQuotes(1)
    }

    fun filterByStatus(status: String?) {
        // "Sent" becomes "sent", while "All" and null both clear the filter.
        val s = if (status == "All" || status == null) null else status.lowercase()
        _uiState.update { it.copy(selectedStatus = s) }
        loadQuotes(1)
    }

    fun loadMore() {
        // Scrolling to the end during a load does not request the same page twice.
        if (_uiState.value.hasMore && !_uiState.value.isLoading) {
            loadQuotes(_uiState.value.page + 1)
        }
    }
}
