/*
 * Fetches the first page of customers matching the query and keeps at most five as suggestions; on
 * error the state is left unchanged.
 */
package app.ui.newinvoice

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.invoices.NewInvoiceViewModel
import kotlinx.coroutines.flow.update

suspend fun searchCustomers(viewModel: NewInvoiceViewModel, query: String) {
    when (val result = viewModel.customerRepository.getCustomers(1, query)) {
        is Result.Success -> viewModel._uiState.update { it.copy(customerSuggestions = result.data.customers.take(5)) }
        is Result.Error -> {}
        is Result.Loading -> {}
    }
}
