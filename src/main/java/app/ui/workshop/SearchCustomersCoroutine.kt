/*
 * Looks up customers for the new-job form. It raises isSearchingCustomers around a getCustomers
 * call that takes the query as its search filter.
 */
package app.ui.workshop

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.workshop.NewJobViewModel
import kotlinx.coroutines.flow.update

suspend fun SearchCustomersCoroutine(viewModel: NewJobViewModel, searchQuery: String) {
    // Earlier results stay visible while the search runs; they are replaced only on success.
    viewModel._uiState.update { it.copy(isSearchingCustomers = true) }
    // An error only clears the spinner; no error text is written to the state.
    when (val result = viewModel.customerRepository.getCustomers(search = searchQuery)) {
        is Result.Success -> viewModel._uiState.update {
            it.copy(customerResults = result.data.customers, isSearchingCustomers = false)
        }
        is Result.Error -> viewModel._uiState.update { it.copy(isSearchingCustomers = false) }
        is Result.Loading -> {}
    }
}
