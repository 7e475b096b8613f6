/*
 * Lists quotes with a search box and a status filter, reading QuotesViewModel.uiState and sending
 * each query, filter choice, retry and page request back to it. ReloadOnReturn is given loadQuotes
 * so the list can refresh. PagedList renders the loaded quotes with their loading, error, empty
 * and more-to-load states, and each card hands its quote id to the caller.
 */
package com.lanberio.app.ui.quotes

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.quote.ui.QuoteDetailContent
import app.ui.screens.TextContent
import com.lanberio.app.ui.invoices.ListScreen
import com.lanberio.app.ui.invoices.PagedList
import theme.AppColors
import com.lanberio.app.ui.suppliers.ReloadOnReturn

/** Quotes (route quotes): search, status filter and the paged list; a card opens its quote. */
@Composable
fun QuoteListScreen(
    onQuoteClick: (String) -> Unit,
    onAddQuote: () -> Unit,
    viewModel: QuotesViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    ReloadOnReturn { viewModel.loadQuotes() }
    // The text field keeps its own copy of the query, seeded once from the state, so typing shows
    // immediately. Each change updates this copy and calls search, and clearing resets it and
    // searches with an empty string.
    val query = remember { mutableStateOf(state.searchQuery) }
    ListScreen(
        title = { TextContent("Quotes", 4)() },
        actions = { IconButton(onClick = onAddQuote) { Icon(Icons.Filled.Add, "New Quote", tint = AppColors.Highlight) } },
        query.value, { query.value = it; viewModel.search(it) }, { query.value = ""; viewModel.search("") },
        { Text("Search quotes...") }, viewModel.statusFilters, state.selectedStatus, viewModel::filterByStatus,
    ) {
        // Rows are keyed by quote id, so they keep their identity as new pages are appended.
        // hasMore and loadMore let the list ask for the next page.
        PagedList(
            state.quotes, { it.id }, state.isLoading, state.error, state.hasMore, "No quotes found",
            onRetry = { viewModel.loadQuotes() },
            onLoadMore = viewModel::loadMore,
        ) { quote ->
            Card(onClick = { onQuoteClick(quote.id) }, modifier = Modifier.fillMaxWidth()) { QuoteDetailContent(quote, 4)(this) }
        }
    }
}
