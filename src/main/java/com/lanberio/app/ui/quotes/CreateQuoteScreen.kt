/*
 * Shows the new-quote form and leaves it once the view model reports a created id. Each
 * recomposition reads one snapshot of NewQuoteViewModel.uiState. Every field edit, customer pick,
 * line-item change and the submit action goes back to the view model, which emits the next state.
 * The customer picker, the line items card and the date/notes card fill CreateForm's body in that
 * order.
 */
package com.lanberio.app.ui.quotes

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.quote.ui.DialogButtonContent
import app.quote.ui.LineItemFieldUpdater
import app.quote.ui.LineItemRemoveAction
import app.quote.ui.QuoteFieldUpdater
import app.quote.ui.ViewModelAction
import app.ui.screens.TextContent
import com.lanberio.app.ui.invoices.CreateForm
import com.lanberio.app.ui.invoices.CustomerPicker
import com.lanberio.app.ui.invoices.DateAndNotesCard
import com.lanberio.app.ui.invoices.LineItemsCard

/** New quote (route quotes/new): customer, line items, valid-until and notes; saving opens the quote. */
// The piece actions are Java Function0 classes (raw types), hence the casts to () -> Unit.
@Suppress("UNCHECKED_CAST")
@Composable
fun CreateQuoteScreen(
    onNavigateBack: () -> Unit,
    onNavigateToQuoteDetail: (String) -> Unit,
    viewModel: NewQuoteViewModel = hiltViewModel(),
) {
    // Reading .value subscribes this composable, so every new uiState emission recomposes the
    // whole form.
    val state = viewModel.uiState.collectAsState().value
    // Keyed on createdId, so the navigation callback runs once for each new id. A null id, meaning
    // nothing has been created yet, does nothing, and recomposing with the same id does not
    // navigate again.
    LaunchedEffect(state.createdId) { state.createdId?.let(onNavigateToQuoteDetail) }
    CreateForm(
        { TextContent("New Quote", 4)() }, onNavigateBack, state.isLoading, state.error, "Create Quote",
        remember(viewModel) { ViewModelAction(viewModel, 0) as () -> Unit },
    ) {
        // The remember(viewModel) wrappers keep the same action objects across recompositions, so
        // the picker is not handed new callbacks every time the state changes.
        CustomerPicker(
            state.customerName, state.showCustomerSearch, state.customerSearchQuery, state.customerSuggestions,
            remember(viewModel) { ViewModelAction(viewModel, 2) as () -> Unit }, remember(viewModel) { QuoteFieldUpdater(viewModel, 1) },
            viewModel::selectCustomer,
        )
        // Line items are passed as (description, quantity, unitPrice) triples. The per-row updater
        // and remove action are built from the row index on each call rather than remembered, so
        // they match the row positions of this recomposition's list.
        LineItemsCard(
            state.lineItems.map { Triple(it.description, it.quantity, it.unitPrice) },
            { i, kind -> LineItemFieldUpdater(viewModel, i, kind) }, { i -> LineItemRemoveAction(viewModel, i, 0) as () -> Unit },
            remember(viewModel) { ViewModelAction(viewModel, 3) as () -> Unit }, { DialogButtonContent.addItemButton(this) },
        )
        // Valid-until goes through the generic updateField with the "validUntil" key, while notes
        // use a remembered QuoteFieldUpdater.
        DateAndNotesCard("Valid Until", state.validUntil, { viewModel.updateField("validUntil", it) }, state.notes, remember(viewModel) { QuoteFieldUpdater(viewModel, 0) })
    }
}
