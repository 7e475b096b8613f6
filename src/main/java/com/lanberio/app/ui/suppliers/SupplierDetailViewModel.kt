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

/**
 * Loads one supplier by the navigation id and handles its edit, save and delete.
 */
@HiltViewModel
class SupplierDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val repository: SupplierRepository,
) : ViewModel() {

    /**
     * A missing "id" argument becomes an empty string, which is still passed to the repository.
     */
    private val supplierId: String = savedStateHandle.get<String>("id") ?: ""
    private val _uiState = MutableStateFlow(SupplierDetailUiState())
    val uiState: StateFlow<SupplierDetailUiState> = _uiState.asStateFlow()

    init {
        loadSupplier()
    }

    fun loadSupplier() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val supplier = repository.getSupplier(supplierId)
                _uiState.update { it.copy(isLoading = false, supplier = supplier) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isLoading = false, error = e.message) }
            }
        }
    }

    fun toggleEdit() {
        // Toggling only flips the flag; form values are not reset when edit mode is left.
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }

    fun deleteSupplier() {
        viewModelScope.launch {
            _uiState.update { it.copy(isDeleting = true, error = null) }
            try {
                repository.deleteSupplier(supplierId)
                // isDeleted is set only on success, so a failed delete leaves the supplier shown
                // with an error.
                _uiState.update { it.copy(isDeleting = false, isDeleted = true) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isDeleting = false, error = e.message) }
            }
        }
    }

    fun updateSupplier(data: Map<String, Any>) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null) }
            try {
                val supplier = repository.updateSupplier(supplierId, data)
                // Edit mode is closed only on success, so a failed save keeps the form open for
                // another try.
                _uiState.update { it.copy(isSaving = false, supplier = supplier, isEditing = false) }
            } catch (e: Exception) {
                _uiState.update { it.copy(isSaving = false, error = e.message) }
            }
        }
    }
}
