package app.inventory.ui

import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.inventory.InventoryViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * A new load cancels the one still running, so a stale page never lands in the list.
 */
fun InventoryViewModel.loadInventory(page: Int) {
    loadJob?.cancel()
    loadJob = viewModelScope.launch {
        _uiState.update { it.copy(isLoading = true, error = null) }
        // A blank query is sent as null, so whitespace alone does not filter the list.
        val search = _uiState.value.searchQuery.takeIf { it.isNotBlank() }
        when (val result = inventoryRepository.getInventory(page, search)) {
            is Result.Success -> {
                val data = result.data
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        // the first page replaces the list, later pages are appended
                        items = if (page == 1) data.items else it.items + data.items,
                        currentPage = data.pagination?.page ?: 1,
                        hasMore = (data.pagination?.page ?: 1) < (data.pagination?.totalPages ?: 1),
                    )
                }
            }
            is Result.Error -> {
                _uiState.update { it.copy(isLoading = false, error = result.message) }
            }
            is Result.Loading -> {
            }
        }
    }
}
