/*
 * Keeps the inventory list's state and paging. The first page loads at construction. search stores
 * the query and then reloads page 1, and loadMore asks for the page after currentPage. The
 * requests themselves run in the loadInventory extension, which reads and writes _uiState.
 */
package com.lanberio.app.ui.inventory

import androidx.lifecycle.ViewModel
import app.inventory.ui.InventoryUiState
import app.inventory.ui.loadInventory
import com.lanberio.app.data.repository.InventoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class InventoryViewModel @Inject constructor(
    @JvmField val inventoryRepository: InventoryRepository,
) : ViewModel() {

    /**
     * Public so the loadInventory extension, which lives outside the class, can update it.
     */
    @JvmField
    val _uiState = MutableStateFlow(InventoryUiState())
    val uiState: StateFlow<InventoryUiState> = _uiState.asStateFlow()

    var loadJob: Job? = null

    init {
        loadInventory(1)
    }

    /**
     * A new query always restarts from page 1.
     */
    fun search(query: String) {
        // The query is written to state before the reload, so the page 1 request runs with the new
        // text.
        _uiState.update { it.copy(searchQuery = query) }
        loadInventory(1)
    }

    fun loadMore() {
        // Skips while a page is loading or when no further page exists.
        if (_uiState.value.hasMore && !_uiState.value.isLoading) {
            // Example: with currentPage 2 and hasMore true, this asks for page 3.
            loadInventory(_uiState.value.currentPage + 1)
        }
    }
}
