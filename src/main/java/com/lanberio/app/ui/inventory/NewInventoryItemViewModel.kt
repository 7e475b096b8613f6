/*
 * Backs the new inventory item form. Every input is kept as a string in the state flow, and
 * updateField writes one of them by name. createItem hands a snapshot of the state to
 * SubmitNewItemCoroutine, which runs in viewModelScope and so is cancelled when the view model is
 * cleared.
 */
package com.lanberio.app.ui.inventory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.inventory.ui.NewInventoryItemUiState
import app.inventory.ui.SubmitNewItemCoroutine
import com.lanberio.app.data.repository.InventoryRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NewInventoryItemViewModel @Inject constructor(
    @JvmField val repository: InventoryRepository,
) : ViewModel() {

    /**
     * Starts with false, null and false as the first three constructor values and eight empty
     * strings. It is public so SubmitNewItemCoroutine, which receives the view model, can reach
     * it.
     */
    @JvmField
    val _uiState = MutableStateFlow(NewInventoryItemUiState(false, null, false, "", "", "", "", "", "", "", ""))
    val uiState: StateFlow<NewInventoryItemUiState> = _uiState.asStateFlow()

    /**
     * Unknown field names leave the state unchanged.
     */
    fun updateField(field: String, value: String) {
        // update re-runs the lambda if another write lands first, so each edit applies to the
        // latest state and none is lost.
        _uiState.update {
            // Field names are matched exactly and with case, so "Name" or "qty" fall to the else
            // branch.
            when (field) {
                "name" -> it.copy(name = value)
                "sku" -> it.copy(sku = value)
                "category" -> it.copy(category = value)
                "description" -> it.copy(description = value)
                "costPrice" -> it.copy(costPrice = value)
                "sellingPrice" -> it.copy(sellingPrice = value)
                "quantity" -> it.copy(quantity = value)
                "reorderLevel" -> it.copy(reorderLevel = value)
                else -> it
            }
        }
    }

    fun createItem() {
        // The state is read before launching, so edits made while the request runs do not change
        // what is submitted.
        val state = _uiState.value
        viewModelScope.launch { SubmitNewItemCoroutine(this@NewInventoryItemViewModel, state)(this) }
    }
}
