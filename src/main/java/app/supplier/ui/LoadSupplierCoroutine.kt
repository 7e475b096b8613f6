/*
 * Fetches one supplier by the model's id and writes either the supplier or the repository's error
 * message into the detail state.
 */
package app.supplier.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.suppliers.SupplierDetailViewModel
import kotlinx.coroutines.flow.update

suspend fun loadSupplierCoroutine(model: SupplierDetailViewModel) {
    // Any earlier error is cleared before the fetch starts.
    model._uiState.update { it.copy(isLoading = true, error = null) }
    when (val result = model.repository.getSupplier(model.supplierId)) {
        is Result.Success -> model._uiState.update { it.copy(isLoading = false, supplier = result.data) }
        is Result.Error -> model._uiState.update { it.copy(isLoading = false, error = result.message) }
        is Result.Loading -> Unit
    }
}
