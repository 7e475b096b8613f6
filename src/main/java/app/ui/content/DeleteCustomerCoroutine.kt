/*
 * Runs a customer deletion through the repository, setting isDeleting around the call and
 * recording the outcome in the screen state.
 */
package app.ui.content

import com.lanberio.app.ui.customers.CustomerDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.deleteCustomerCoroutine(viewModel: CustomerDetailViewModel) {
        viewModel._uiState.update { it.copy(isDeleting = true) }
        // An error reports fixed text rather than the repository's message; a Loading result
        // changes nothing, leaving isDeleting true.
        when (val r = viewModel.customerRepository.deleteCustomer(viewModel.customerId)) {
            is com.lanberio.app.data.repository.Result.Success -> viewModel._uiState.update { it.copy(isDeleting = false, deleted = true) }
            is com.lanberio.app.data.repository.Result.Error -> viewModel._uiState.update { it.copy(isDeleting = false, error = "Failed to delete customer") }
            is com.lanberio.app.data.repository.Result.Loading -> {}
        }
    }
