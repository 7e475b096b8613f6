/*
 * Saves a map of field changes for the current customer through the repository and applies the
 * result to the screen state.
 */
package app.ui.content

import com.lanberio.app.ui.customers.CustomerDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.updateCustomerCoroutine(viewModel: CustomerDetailViewModel, updates: Map<String, Any>) {
        viewModel._uiState.update { it.copy(isSaving = true) }
        // Success leaves edit mode and shows the customer the repository returned; an error keeps
        // edit mode on and stores the message.
        when (val result = viewModel.customerRepository.updateCustomer(viewModel.customerId, updates)) {
            is com.lanberio.app.data.repository.Result.Success ->
                viewModel._uiState.update { it.copy(isSaving = false, isEditing = false, customer = result.data) }
            is com.lanberio.app.data.repository.Result.Error ->
                viewModel._uiState.update { it.copy(isSaving = false, error = result.message) }
            is com.lanberio.app.data.repository.Result.Loading -> {}
        }
    }
