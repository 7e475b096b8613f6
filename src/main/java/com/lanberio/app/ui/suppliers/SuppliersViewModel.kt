/*
 * Loads a paged supplier list and keeps one load job at a time, because every new load cancels the
 * previous one before launching. Searching stores the query and restarts at page one. loadMore
 * asks for the next page.
 */
package com.lanberio.app.ui.suppliers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.SupplierRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.supplier.ui.SuppliersUiState
import app.supplier.ui.loadSuppliersCoroutine

@HiltViewModel
class SuppliersViewModel @Inject constructor(
    val repository: SupplierRepository,
) : ViewModel() {

    val _uiState = MutableStateFlow(SuppliersUiState())
    val uiState: StateFlow<SuppliersUiState> = _uiState.asStateFlow()

    private var loadJob: Job? = null

    init {
        loadSuppliers()
    }

    fun loadSuppliers(page: Int = 1) {
        // Cancelling first means an older request stops at its next suspension point instead of
        // running alongside the new one.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loadSuppliersCoroutine(this@SuppliersViewModel, page)
        }
    }

    fun search(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        loadSuppliers()
    }

    fun loadMore() {
        // Skipped while a load is running or when hasMore is false. With currentPage 2, this
        // requests page 3.
        if (_uiState.value.hasMore && !_uiState.value.isLoading) {
            loadSuppliers(_uiState.value.currentPage + 1)
        }
    }
}
