/*
 * Fetches customers matching the search query and keeps at most five of them as suggestions in the
 * new-quote UI state.
 */
package app.quote.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.quotes.NewQuoteViewModel
import kotlinx.coroutines.flow.update

/**
 * Load customers for search
 */
suspend fun loadCustomers(viewModel: NewQuoteViewModel, query: String) {
    // On error nothing is updated, so earlier suggestions remain in state.
    when (val result = viewModel.customerRepository.getCustomers(1, query)) {
        is Result.Success -> {
            val customers = result.data.customers.take(5)
            viewModel._uiState.update { it.copy(customerSuggestions = customers) }
        }
        is Result.Error -> {}
        is Result.Loading -> {}
    }
}
