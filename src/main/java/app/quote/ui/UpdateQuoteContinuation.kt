/*
 * Sends field updates for the view model's quote to its repository, with isSaving set during the
 * call. Success replaces the quote with the returned one and turns editing off. Failure stores the
 * repository's error message and leaves isEditing unchanged.
 */
package app.quote.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.quotes.QuoteDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Update the quote
 */
suspend fun updateQuote(viewModel: QuoteDetailViewModel, updates: Map<String, Any?>) {
    viewModel._uiState.update { it.copy(isSaving = true) }
    when (val result = viewModel.repository.updateQuote(viewModel.quoteId, updates)) {
        is Result.Success -> {
            viewModel._uiState.update { it.copy(isSaving = false, quote = result.data, isEditing = false) }
        }
        is Result.Error -> {
            viewModel._uiState.update { it.copy(isSaving = false, error = result.message) }
        }
        is Result.Loading -> {}
    }
}
