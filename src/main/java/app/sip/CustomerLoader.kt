/*
 * Fetches the first page of customers matching a query into the UI state, raising the loading flag
 * around the request.
 */
package app.sip

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.phone.PhoneViewModel
import kotlinx.coroutines.flow.update

suspend fun CustomerLoader(viewModel: PhoneViewModel, query: String) {
    viewModel._uiState.update { it.copy(isLoadingCustomers = true) }
    // The page is fixed at 1; on error the previous customer list is kept and only the loading
    // flag is cleared.
    when (val result = viewModel.customerRepository.getCustomers(1, query)) {
        is Result.Success -> {
            viewModel._uiState.update {
                it.copy(
                    isLoadingCustomers = false,
                    customers = result.data.customers
                )
            }
        }
        is Result.Error -> {
            viewModel._uiState.update { it.copy(isLoadingCustomers = false) }
        }
        else -> {}
    }
}
