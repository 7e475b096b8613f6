/*
 * Runs a customer search for searchQuery, setting isSearchingCustomers around the repository call
 * and storing the returned customers on success.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.NewCalloutViewModel
import kotlinx.coroutines.flow.update

suspend fun LoadCustomersCoroutine(viewModel: NewCalloutViewModel, searchQuery: String) {
    viewModel._uiState.update { it.copy(isSearchingCustomers = true) }
    val result = viewModel.customerRepository.getCustomers(
            search = searchQuery
        )
    // On error the previous customerResults are kept and only the flag is cleared; a Loading
    // result leaves the flag set.
    when (result) {
        is Result.Success -> viewModel._uiState.update {
            it.copy(
                        customerResults = result.data.customers,
                        isSearchingCustomers = false
                    )
        }
        is Result.Error -> viewModel._uiState.update { it.copy(isSearchingCustomers = false) }
        is Result.Loading -> {}
    }
}
