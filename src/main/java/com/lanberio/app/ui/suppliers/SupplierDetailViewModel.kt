/*
 * Shows one supplier chosen by the "id" entry of the saved state. It loads that supplier on
 * creation and offers edit toggling, deletion and updates. Each of those actions is launched in
 * viewModelScope and hands this view model itself to an imported coroutine function.
 */
package com.lanberio.app.ui.suppliers

import androidx.lifecycle.SavedStateHandle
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
import app.supplier.ui.SupplierDetailUiState
import app.supplier.ui.deleteSupplierCoroutine
import app.supplier.ui.loadSupplierCoroutine
import app.supplier.ui.updateSupplierCoroutine

@HiltViewModel
class SupplierDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: SupplierRepository,
) : ViewModel() {

    /**
     * Falls back to an empty string when the saved state has no "id" entry, and the initial load
     * still runs in that case.
     */
    val supplierId: String = savedStateHandle.get<String>("id") ?: ""
    val _uiState = MutableStateFlow(SupplierDetailUiState())
    val uiState: StateFlow<SupplierDetailUiState> = _uiState.asStateFlow()

    init {
        loadSupplier()
    }

    fun loadSupplier() {
        viewModelScope.launch {
            loadSupplierCoroutine(this@SupplierDetailViewModel)
        }
    }

    fun toggleEdit() {
        // Only flips the flag, without reloading or saving any data.
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }

    fun deleteSupplier() {
        viewModelScope.launch {
            deleteSupplierCoroutine(this@SupplierDetailViewModel)
        }
    }

    /**
     * Each call starts its own coroutine and keeps no job, so repeated updates or deletes are not
     * cancelled and may run side by side.
     */
    fun updateSupplier(data: Map<String, Any>) {
        viewModelScope.launch {
            updateSupplierCoroutine(this@SupplierDetailViewModel, data)
        }
    }
}
