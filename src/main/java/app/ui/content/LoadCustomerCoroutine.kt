/*
 * Fetches the customer by the view model's id and stores either it or the repository's error
 * message in the screen state.
 */
package app.ui.content

import com.lanberio.app.ui.customers.CustomerDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.loadCustomerCoroutine(viewModel: CustomerDetailViewModel) {
        // Clearing error here drops any message from an earlier attempt before the new request
        // starts.
        viewModel._uiState.update { it.copy(isLoading = true, error = null) }
        when (val result = viewModel.customerRepository.getCustomer(viewModel.customerId)) {
            is com.lanberio.app.data.repository.Result.Success ->
                viewModel._uiState.update { it.copy(isLoading = false, customer = result.data) }
            is com.lanberio.app.data.repository.Result.Error ->
                viewModel._uiState.update { it.copy(isLoading = false, error = result.message) }
            is com.lanberio.app.data.repository.Result.Loading -> {}
        }
    }
