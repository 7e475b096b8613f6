/*
 * Sends field changes for the model's supplier to the repository and, on success, stores the
 * returned supplier and leaves edit mode.
 */
package app.supplier.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun updateSupplierCoroutine(model: SupplierDetailViewModel, updates: Map<String, Any>) {
    model._uiState.update { it.copy(isSaving = true) }
    // On error, isEditing is left unchanged and only the message and saving flag are set.
    when (val result = model.repository.updateSupplier(model.supplierId, updates)) {
        is Result.Success -> model._uiState.update {
            it.copy(supplier = result.data, isSaving = false, isEditing = false)
        }
        is Result.Error -> model._uiState.update { it.copy(error = result.message, isSaving = false) }
        is Result.Loading -> Unit
    }
}
