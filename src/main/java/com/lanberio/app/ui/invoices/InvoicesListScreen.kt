/*
 * Shows the invoice list using the shared ListScreen and PagedList parts. The search text is kept
 * locally, seeded from the view model's query, and each change is mirrored into search. The status
 * chips call filterByStatus. The refresh button and returning to the screen call refresh, and
 * reaching the end of the list calls loadMore. A thin progress bar sits above the list while
 * refreshing.
 */
package com.lanberio.app.ui.invoices

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.newinvoice.InvoiceListItemContent
import app.ui.newinvoice.InvoiceScreenLambdas
import app.ui.newinvoice.InvoiceSearchAction
import theme.AppColors
import com.lanberio.app.ui.suppliers.ReloadOnReturn

/** Invoices tab: search, status filter, refresh and the paged list; a card opens its invoice. */
// The piece actions are Java Function0 classes (raw types), hence the casts to () -> Unit.
@Suppress("UNCHECKED_CAST")
@Composable
fun InvoicesListScreen(
    onInvoiceClick: (String) -> Unit,
    onAddInvoice: () -> Unit,
    viewModel: InvoicesViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    ReloadOnReturn(viewModel::refresh)
    // Seeded once from the stored query, so later state changes never overwrite what is being
    // typed.
    val query = remember { mutableStateOf(state.searchQuery) }
    // Each change updates the local text first and then searches. The clear action is handed the
    // same query state along with the view model.
    ListScreen(
        title = {
            Column {
                Text("Invoices", fontWeight = FontWeight.Bold)
                Text("${state.invoices.size} invoices", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
        },
        actions = {
            IconButton(onClick = viewModel::refresh) { Icon(Icons.Filled.Refresh, "Refresh") }
            IconButton(onClick = onAddInvoice, content = InvoiceScreenLambdas.newInvoiceIcon)
        },
        query.value, { query.value = it; viewModel.search(it) }, remember(viewModel) { InvoiceSearchAction(viewModel, query, 1) as () -> Unit },
        InvoiceScreenLambdas.searchInvoicesPlaceholder, viewModel.statusFilters, state.statusFilter, viewModel::filterByStatus,
    ) {
        // The bar sits above the list, so existing invoices stay visible while a refresh runs.
        if (state.isRefreshing) LinearProgressIndicator(Modifier.fillMaxWidth())
        // Cards are keyed by invoice id. Retry calls loadInvoices with no arguments.
        PagedList(
            state.invoices, { it.id }, state.isLoading, state.error, state.hasMore, "No invoices found",
            onRetry = { viewModel.loadInvoices() },
            onLoadMore = viewModel::loadMore,
        ) { invoice ->
            Card(onClick = { onInvoiceClick(invoice.id) }, modifier = Modifier.fillMaxWidth()) { InvoiceListItemContent(invoice) }
        }
    }
}
