/*
 * Deletes the view model's quote through its repository, with isDeleting set while the call runs.
 * Success marks the quote deleted, failure sets a fixed error message, and both clear isDeleting.
 */
package app.quote.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.quotes.QuoteDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Delete the quote
 */
suspend fun deleteQuote(viewModel: QuoteDetailViewModel) {
    viewModel._uiState.update { it.copy(isDeleting = true) }
    when (val result = viewModel.repository.deleteQuote(viewModel.quoteId)) {
        is Result.Success -> {
            viewModel._uiState.update { it.copy(isDeleting = false, deleted = true) }
        }
        is Result.Error -> {
            viewModel._uiState.update { it.copy(error = "Failed to delete", isDeleting = false) }
        }
        is Result.Loading -> {}
    }
}
