/*
 * Lists customers from CustomersViewModel with a search field, pull to refresh and paging. The
 * view model's uiState drives the title count, the rows and the loading and error states.
 * Returning to the screen calls refresh, pull to refresh and Retry go through
 * CustomersRefreshAction, and reaching the end of the list asks loadMore for the next page. The
 * search text is held in a local state that RouteLambda updates together with the view model.
 */
package com.lanberio.app.ui.customers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.RouteLambda
import app.ui.content.ActionButtonContent
import app.ui.content.CustomersRefreshAction
import com.lanberio.app.ui.suppliers.ListCard
import com.lanberio.app.ui.suppliers.ListFrame
import com.lanberio.app.ui.suppliers.PagedList
import com.lanberio.app.ui.suppliers.SearchField
import theme.AppColors
import com.lanberio.app.ui.suppliers.ReloadOnReturn

/** Customers tab: search, pull to refresh, paged list (next page when the end shows), add button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CustomerListScreen(
    onNavigateToAddCustomer: () -> Unit,
    onCustomerClick: (String) -> Unit,
    viewModel: CustomersViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    // ReloadOnReturn is given refresh, which reloads page 1 with isRefreshing set instead of
    // isLoading, so the current list stays visible.
    ReloadOnReturn(viewModel::refresh)
    // RouteLambda kind 6 keeps the field text and searches.
    val query = remember { mutableStateOf(state.searchQuery) }
    ListFrame(
        title = {
            Column {
                Text("Customers", fontWeight = FontWeight.Bold)
                // The count line is hidden while totalCount is 0, which also covers the time
                // before the first page arrives.
                if (state.totalCount > 0) Text("${state.totalCount} total", color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
        },
        addButton = {
            FloatingActionButton(onClick = onNavigateToAddCustomer, containerColor = AppColors.Primary) {
                Icon(Icons.Default.Add, contentDescription = "Add Customer")
            }
        },
    ) {
        SearchField(query.value, { RouteLambda(6, viewModel, query)(it) }, "Search customers...") {
            // The clear icon shows only while there is text. Clearing passes an empty string
            // through the same RouteLambda, and the view model sends that blank query as null.
            if (query.value.isNotEmpty()) {
                IconButton(onClick = { RouteLambda(6, viewModel, query)("") }) { Icon(Icons.Default.Clear, contentDescription = "Clear") }
            }
        }
        // isRefreshing comes from the view model, so the indicator stays until that load ends or
        // fails.
        PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = CustomersRefreshAction(viewModel, 0), modifier = Modifier.fillMaxSize()) {
            // Rows are keyed by customer id, so they keep their identity when pages are appended.
            // loadMore ignores calls while a load runs or when hasMore is false.
            PagedList(
                items = state.customers,
                key = { it.id },
                isLoading = state.isLoading,
                error = state.error,
                hasMore = state.hasMore,
                onLoadMore = viewModel::loadMore,
                emptyText = null,
                retry = { Button(onClick = CustomersRefreshAction(viewModel, 1)) { ActionButtonContent.RETRY_BUTTON(this) } },
            ) { customer ->
                ListCard(customer.displayName, listOf(customer.companyName, customer.email, customer.phone, customer.city)) { onCustomerClick(customer.id) }
            }
        }
    }
}
