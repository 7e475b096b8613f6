/*
 * Immutable new-invoice form state, replaced via copy on updates; only createdId has a default,
 * null until creation succeeds.
 */
package app.ui.newinvoice

data class NewInvoiceUiState(val isLoading: Boolean, val error: String?, val success: Boolean, val customerId: String, val customerName: String,
    val dueDate: String, val notes: String, val lineItems: List<LineItemState>, val customerSuggestions: List<Any>,
    val showCustomerSearch: Boolean, val customerSearchQuery: String, val createdId: String? = null)
