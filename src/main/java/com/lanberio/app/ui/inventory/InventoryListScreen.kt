/*
 * Shows the inventory list from InventoryViewModel's state and sends typed search text through the
 * remembered RouteLambda built with kind 7. While the list is empty it shows a spinner or a
 * message. Otherwise each item becomes a card, tinted when isLowStock holds, with a load-more row
 * at the end while hasMore is true. Item taps and the add button leave through the callbacks.
 */
package com.lanberio.app.ui.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.inventory.ui.InventoryItemCard
import app.nav.RouteLambda
import app.ui.workshop.ListTitle
import app.ui.workshop.LoadMoreRow
import com.lanberio.app.ui.suppliers.ListFrame
import com.lanberio.app.ui.suppliers.SearchField
import com.lanberio.app.data.model.InventoryItem
import theme.AppColors
import app.inventory.ui.loadInventory
import com.lanberio.app.ui.suppliers.ReloadOnReturn

/** Stock at or under the reorder level (5 when none is set) counts as low. */
internal fun InventoryItem.isLowStock() = (quantityOnHand?.toInt() ?: 0) <= (reorderLevel?.toInt() ?: 5)

/**
 * Inventory (ComposeHelpers.InventoryScreen's layout): search (RouteLambda kind 7), the items with low stock
 * tinted, the next page when the end of the list shows; a row opens its item, + opens the create form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InventoryListScreen(
    onItemClick: (String) -> Unit,
    onAddItem: () -> Unit,
    viewModel: InventoryViewModel = hiltViewModel(),
) {
    // Reading .value subscribes this composable, so every new state recomposes the screen.
    val state = viewModel.uiState.collectAsState().value
    // The reload asks for page 1, so it replaces the list from the start rather than appending a
    // page.
    ReloadOnReturn { viewModel.loadInventory(1) }
    // The search text is held here, not in the view model, so it survives recomposition but starts
    // blank whenever the screen enters the composition again.
    val searchQuery = remember { mutableStateOf("") }
    // Keyed on viewModel, so the handler is built once per view model; it receives both the view
    // model and the query state.
    val search = remember(viewModel) { RouteLambda(7, viewModel, searchQuery) }
    ListFrame(
        { ListTitle("Inventory", "${state.items.size} items") },
        addButton = { FloatingActionButton(onClick = onAddItem) { Icon(Icons.Default.Add, "New Item") } },
    ) {
        // Typing and the clear button both go through search; clearing passes an empty string.
        SearchField(searchQuery.value, { search(it) }, "Search inventory...") {
            // Whitespace alone counts as blank, so it shows no clear icon.
            if (searchQuery.value.isNotBlank()) IconButton(onClick = { search("") }) { Icon(Icons.Default.Clear, "Clear") }
        }
        // The spinner and the message replace the list only while it is empty.
        if (state.isLoading && state.items.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Primary) }
        } else if (state.items.isEmpty()) {
            // With no items and no load running, an error message takes precedence over "No items
            // found".
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(state.error ?: "No items found", color = AppColors.secondaryText) }
        } else {
            LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // Rows are keyed by item id, so each row's Compose state stays with its item as
                // pages are added. An id repeated across pages would be rejected by LazyColumn.
                items(state.items, key = { it.id }) { item ->
                    val low = item.isLowStock()
                    // Example: quantity 3 with no reorder level compares 3 <= 5 and gets the faint
                    // black tint; quantity 6 does not. A null quantity counts as 0, so it is
                    // always low.
                    Card(
                        onClick = { onItemClick(item.id) },
                        shape = RoundedCornerShape(12.dp),
                        colors = CardDefaults.cardColors(containerColor = if (low) Color.Black.copy(alpha = 0.04f) else MaterialTheme.colorScheme.surface),
                    ) { InventoryItemCard(low, item, 1).run { invoke() } }
                }
                // The load-more row is added only while a further page exists. It gets the item
                // count and loading flag, and loadMore itself ignores calls made during a load.
                if (state.hasMore) {
                    item { LoadMoreRow(state.items.size, state.isLoading, viewModel::loadMore) }
                }
            }
        }
    }
}
