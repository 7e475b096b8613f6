/*
 * Sends a map of changed fields for the current item to the repository. On success it replaces the
 * stored item with the returned one and leaves edit mode.
 */
package app.inventory.ui

import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.inventory.InventoryDetailViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun InventoryDetailViewModel.updateItem(updates: Map<String, Any?>) {
    viewModelScope.launch {
        _uiState.update { it.copy(isSaving = true) }
        when (val result = repository.updateItem(itemId, updates)) {
            is Result.Success -> {
                // The item is taken from the repository's result rather than merged from the
                // update map, so it shows whatever the repository returned.
                _uiState.update { it.copy(isSaving = false, isEditing = false, item = result.data) }
            }
            is Result.Error -> {
                // On failure edit mode stays on and only the saving flag drops. Unlike loadItem,
                // no earlier error is cleared before the call.
                _uiState.update { it.copy(isSaving = false, error = result.message) }
            }
            is Result.Loading -> {
            }
        }
    }
}
