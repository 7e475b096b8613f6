/*
 * Builds an invoice request map from the form state and line items, sends it through the invoice
 * repository, and writes the loading, success or error outcome back into the view model's UI
 * state.
 */
package app.ui.newinvoice

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.invoices.NewInvoiceViewModel
import kotlinx.coroutines.flow.update

suspend fun createInvoice(viewModel: NewInvoiceViewModel, state: NewInvoiceUiState, lineItems: List<LineItemState>) {
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }
    val request = mutableMapOf<String, Any>(
        "customerId" to state.customerId,
        "status" to "draft",
        "lineItems" to lineItems.map {
            // Unparseable text falls back rather than failing: a quantity of "abc" is sent as 1,
            // and a bad price is sent as 0.0.
            mapOf("description" to it.description, "quantity" to (it.quantity.toIntOrNull() ?: 1),
                "unitPrice" to (it.unitPrice.toDoubleOrNull() ?: 0.0), "type" to it.type)
        }
    )
    // A blank due date or blank notes are left out of the map instead of being sent as empty
    // strings.
    if (state.dueDate.isNotBlank()) request["dueDate"] = state.dueDate
    if (state.notes.isNotBlank()) request["notes"] = state.notes
    when (val result = viewModel.invoiceRepository.createInvoice(request)) {
        is Result.Success -> viewModel._uiState.update { it.copy(isLoading = false, success = true, createdId = result.data.id) }
        is Result.Error -> viewModel._uiState.update { it.copy(isLoading = false, error = "Failed to create invoice") }
        is Result.Loading -> {}
    }
}
