/*
 * Loads the view model's quote through its repository into the detail UI state, setting loading
 * and clearing any old error first. Success stores the quote, and failure stores the repository's
 * own error message.
 */
package app.quote.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.quotes.QuoteDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Load quote details
 */
suspend fun loadQuote(viewModel: QuoteDetailViewModel) {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    when (val result = viewModel.repository.getQuote(viewModel.quoteId)) {
        is Result.Success -> {
            viewModel._uiState.update { it.copy(isLoading = false, quote = result.data) }
        }
        is Result.Error -> {
            viewModel._uiState.update { it.copy(isLoading = false, error = result.message) }
        }
        is Result.Loading -> {}
    }
}
