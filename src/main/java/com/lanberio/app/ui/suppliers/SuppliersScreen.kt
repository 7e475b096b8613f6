/*
 * Lists suppliers from SuppliersViewModel with a search box and page-by-page loading. Typed text
 * goes to viewModel.search. PagedList calls loadMore for more rows while hasMore is true and uses
 * loadSuppliers for retry. A tapped row hands its supplier's id to onSupplierClick, and the top
 * bar's + calls onAddSupplier.
 */
package com.lanberio.app.ui.suppliers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.supplier.ui.retryFallbackLabel

/** Suppliers list: search, paged list (next page when the end shows), add action. */
@Composable
fun SuppliersScreen(
    onSupplierClick: (String) -> Unit,
    onAddSupplier: () -> Unit,
    viewModel: SuppliersViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    // loadSuppliers is wrapped in a lambda because it is called with no arguments here and in
    // retry.
    ReloadOnReturn { viewModel.loadSuppliers() }
    ListFrame(
        { Text("Suppliers", fontSize = 20.sp, fontWeight = FontWeight.Bold) },
        actions = { IconButton(onClick = onAddSupplier) { Icon(Icons.Default.Add, "New Supplier") } },
    ) {
        SearchField(state.searchQuery, viewModel::search, "Search suppliers...")
        // Rows are keyed by id, so Compose keeps each row's state with its supplier when a page is
        // appended or a search reorders the list. Each card's secondary lines are passed nullable,
        // in the order contact person, phone, email and city.
        PagedList(
            items = state.suppliers,
            key = { it.id },
            isLoading = state.isLoading,
            error = state.error,
            hasMore = state.hasMore,
            onLoadMore = viewModel::loadMore,
            emptyText = "No suppliers found",
            retry = { TextButton(onClick = { viewModel.loadSuppliers() }, content = retryFallbackLabel) },
        ) { supplier ->
            ListCard(supplier.name, listOf(supplier.contactPerson, supplier.phone, supplier.email, supplier.city)) { onSupplierClick(supplier.id) }
        }
    }
}
