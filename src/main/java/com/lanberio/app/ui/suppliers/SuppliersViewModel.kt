package com.lanberio.app.ui.suppliers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.SupplierRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.supplier.ui.SuppliersUiState

/**
 * Paged supplier list that reloads from page 1 whenever the search query changes.
 */
@HiltViewModel
class SuppliersViewModel @Inject constructor(
    private val repository: SupplierRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow(SuppliersUiState())
    val uiState: StateFlow<SuppliersUiState> = _uiState.asStateFlow()

    init {
        loadSuppliers()
    }

    fun loadSuppliers(page: Int = 1) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                // The query is read when the coroutine runs, so a search changed meanwhile is used
                // for this page.
                val result = repository.getSuppliers(page, _uiState.value.searchQuery)
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        // The first page replaces the list, later pages append to it
                        suppliers = if (page == 1) result.data else it.suppliers + result.data,
                        currentPage = page,
                        totalPages = result.totalPages,
                        hasMore = page < result.totalPages,
                    )
                }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun search(query: String) {
        // The query is stored before loading so the request on page 1 picks it up.
        _uiState.update { it.copy(searchQuery = query) }
        loadSuppliers()
    }

    fun loadMore() {
        // The isLoading guard stops repeated scroll events from asking for the same next page
        // twice.
        if (_uiState.value.hasMore && !_uiState.value.isLoading) {
            loadSuppliers(_uiState.value.currentPage + 1)
        }
    }
}
