/*
 * Deletes the shown item through the repository. isDeleting stays raised while the call runs, and
 * then either deleted is set or an error appears.
 */
package app.inventory.ui

import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.inventory.InventoryDetailViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun InventoryDetailViewModel.deleteItem() {
    viewModelScope.launch {
        _uiState.update { it.copy(isDeleting = true) }
        when (val result = repository.deleteItem(itemId)) {
            is Result.Success -> {
                _uiState.update { it.copy(isDeleting = false, deleted = true) }
            }
            is Result.Error -> {
                // The repository's own error message is dropped here, so the screen always shows
                // this fixed text on a failed delete.
                _uiState.update { it.copy(isDeleting = false, error = "Failed to delete") }
            }
            is Result.Loading -> {
            }
        }
    }
}
