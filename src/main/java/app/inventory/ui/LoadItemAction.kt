/*
 * Fetches the item for the view model's itemId and stores it in the detail state. It raises a
 * loading flag meanwhile and records the repository's message on failure.
 */
package app.inventory.ui

import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.inventory.InventoryDetailViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun InventoryDetailViewModel.loadItem() {
    viewModelScope.launch {
        // Clearing error first keeps an earlier failure's message from showing while the new load
        // is running.
        _uiState.update { it.copy(isLoading = true, error = null) }
        when (val result = repository.getItem(itemId)) {
            is Result.Success -> {
                _uiState.update { it.copy(isLoading = false, item = result.data) }
            }
            is Result.Error -> {
                _uiState.update { it.copy(isLoading = false, error = result.message) }
            }
            is Result.Loading -> {
            }
        }
    }
}
