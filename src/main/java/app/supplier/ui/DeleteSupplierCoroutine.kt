/*
 * Marks a delete as running, asks the repository to remove the model's supplier, then clears the
 * flag and sets deleted on success.
 */
package app.supplier.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun deleteSupplierCoroutine(model: SupplierDetailViewModel) {
    model._uiState.update { it.copy(isDeleting = true) }
    when (model.repository.deleteSupplier(model.supplierId)) {
        is Result.Success -> model._uiState.update { it.copy(isDeleting = false, deleted = true) }
        is Result.Error -> model._uiState.update { it.copy(error = "Failed to delete", isDeleting = false) }
        is Result.Loading -> Unit
    }
}
