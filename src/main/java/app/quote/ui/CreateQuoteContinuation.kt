/*
 * Builds a request map from the new-quote form and line items, sends it through the view model's
 * quote repository, and writes the outcome to the view model's UI state. Loading is set and any
 * earlier error cleared first. Success then records the created quote's id, and failure sets a
 * fixed error message.
 */
package app.quote.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.quotes.NewQuoteViewModel
import kotlinx.coroutines.flow.update

/**
 * Create a new quote
 */
suspend fun createQuote(viewModel: NewQuoteViewModel, quoteState: NewQuoteUiState, lineItems: List<QuoteLineItemState>) {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    
    val quoteData = mutableMapOf<String, Any>(
        "customerId" to quoteState.customerId,
        "status" to "draft",
        "lineItems" to lineItems.map { item ->
            mapOf(
                "description" to item.description,
                "quantity" to (item.quantity.toIntOrNull() ?: 1),
                "unitPrice" to (item.unitPrice.toDoubleOrNull() ?: 0.0),
                "type" to item.type
            )
        }
    )
    
    // Optional fields are only sent when they contain text
    if (quoteState.validUntil.isNotBlank()) {
        quoteData["validUntil"] = quoteState.validUntil
    }
    if (quoteState.notes.isNotBlank()) {
        quoteData["notes"] = quoteState.notes
    }
    
    when (val result = viewModel.quoteRepository.createQuote(quoteData)) {
        is Result.Success -> viewModel._uiState.update { it.copy(isLoading = false, success = true, createdId = result.data.id) }
        is Result.Error -> viewModel._uiState.update { it.copy(isLoading = false, error = "Failed to create quote") }
        is Result.Loading -> {}
    }
}
