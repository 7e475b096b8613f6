/*
 * Holds the new-quote form values, the loading, error and success flags, and the customer search
 * state.
 */
package app.quote.ui

import com.lanberio.app.data.model.Customer

/**
 * createdId stays null until createQuote succeeds.
 */
data class NewQuoteUiState(
    val isLoading: Boolean,
    val error: String?,
    val success: Boolean,
    val customerId: String,
    val customerName: String,
    val validUntil: String,
    val notes: String,
    val lineItems: List<QuoteLineItemState>,
    val customerSuggestions: List<Customer>,
    val showCustomerSearch: Boolean,
    val customerSearchQuery: String,
    val createdId: String? = null
)
