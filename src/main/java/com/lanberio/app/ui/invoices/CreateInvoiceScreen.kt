/*
 * Builds the new invoice form from the shared parts in ScreenParts. CreateForm supplies the bar,
 * error and create button, and CustomerPicker the customer search. LineItemsCard supplies the rows
 * and subtotal, and DateAndNotesCard the due date and notes. Edits and the create action go to
 * NewInvoiceViewModel, mostly through remembered action objects chosen by a number. Once the state
 * carries a createdId, the screen navigates to that invoice.
 */
package com.lanberio.app.ui.invoices

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.quote.ui.LineItemRemoveAction
import app.ui.newinvoice.HeaderFieldUpdater
import app.ui.newinvoice.InvoiceButtonContent
import app.ui.newinvoice.InvoiceScreenLambdas
import app.ui.newinvoice.LineItemFieldUpdater
import app.ui.newinvoice.NewInvoiceAction
import com.lanberio.app.data.model.Customer

/** New invoice (route invoices/new): customer, line items, due date and notes; saving opens the invoice. */
// The piece actions are Java Function0 classes (raw types), hence the casts to () -> Unit.
@Suppress("UNCHECKED_CAST")
@Composable
fun CreateInvoiceScreen(
    onNavigateBack: () -> Unit,
    onNavigateToInvoiceDetail: (String) -> Unit,
    viewModel: NewInvoiceViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    // Keyed on createdId, so navigation fires once when an id first appears and not on later
    // recompositions; a null id does nothing.
    LaunchedEffect(state.createdId) { state.createdId?.let(onNavigateToInvoiceDetail) }
    CreateForm(
        InvoiceScreenLambdas.newInvoiceTitle, onNavigateBack, state.isLoading, state.error, "Create Invoice",
        remember(viewModel) { NewInvoiceAction(viewModel, 0) as () -> Unit },
    ) {
        // Only Customer instances from the suggestions reach the picker; any other entries are
        // dropped.
        CustomerPicker(
            state.customerName, state.showCustomerSearch, state.customerSearchQuery, state.customerSuggestions.filterIsInstance<Customer>(),
            remember(viewModel) { NewInvoiceAction(viewModel, 2) as () -> Unit }, remember(viewModel) { HeaderFieldUpdater(viewModel, 1) },
            viewModel::selectCustomer,
        )
        // Each line item is reduced to its description, quantity and unit price strings, the
        // triple LineItemsCard reads. The field updaters are built per row and kind, and the
        // remover per row.
        LineItemsCard(
            state.lineItems.map { Triple(it.description, it.quantity, it.unitPrice) },
            { i, kind -> LineItemFieldUpdater(viewModel, i, kind) }, { i -> LineItemRemoveAction(viewModel, i, 1) as () -> Unit },
            remember(viewModel) { NewInvoiceAction(viewModel, 3) as () -> Unit }, { with(InvoiceButtonContent.addItemButton) { Content() } },
        )
        // The due date goes straight to updateField under the name "dueDate", while notes use the
        // remembered header updater.
        DateAndNotesCard("Due Date", state.dueDate, { viewModel.updateField("dueDate", it) }, state.notes, remember(viewModel) { HeaderFieldUpdater(viewModel, 0) })
    }
}
