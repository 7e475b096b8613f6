/*
 * Collects a new inventory item in a form backed by NewInventoryItemViewModel and returns to the
 * inventory list once the view model reports success. Each field shows its state value and sends
 * edits through FieldChangeHandler, using its own index. The top-bar action and the bottom button
 * both submit through CreateItemAction, each with a different kind number. While isLoading is
 * true, submitting is disabled and the button texts change. An error from the view model appears
 * as a card above the fields.
 */
package com.lanberio.app.ui.inventory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Numbers
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Sell
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.inventory.ui.CreateItemAction
import app.inventory.ui.FieldChangeHandler
import app.ui.workshop.MultiLineField
import components.FormTextField
import theme.AppColors

/**
 * The new item form (NewInventoryItemScreenLambda's layout): top-bar Save, the fields, and Create Item, which
 * also needs a name; a created item returns to the inventory list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateInventoryItemScreen(
    onNavigateBack: () -> Unit,
    onNavigateToInventory: () -> Unit,
    viewModel: NewInventoryItemViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    // Keyed on success, so navigation fires once when success turns true. A value that stays false
    // after a failure does nothing, and recomposing with the same value does not navigate again.
    LaunchedEffect(state.success) { if (state.success) onNavigateToInventory() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("New Item") },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                // Disabled only while saving, unlike Create Item, which also needs a name.
                actions = { TextButton(onClick = CreateItemAction(viewModel, 0), enabled = !state.isLoading) { Text(if (state.isLoading) "Saving..." else "Save") } },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The error card takes space only while error is non-null.
            state.error?.let {
                // The card puts text in the error color over a background of the same color at 10%
                // alpha.
                Card(shape = RoundedCornerShape(12.dp), colors = CardDefaults.cardColors(containerColor = AppColors.error.copy(alpha = 0.1f))) {
                    Text(it, Modifier.fillMaxWidth().padding(14.dp), color = AppColors.error)
                }
            }
            // The second FieldChangeHandler argument is the only thing that tells the handlers
            // apart; it runs from 0 to 7 in form order and must stay matched to the state field
            // shown.
            FormTextField(state.name, FieldChangeHandler(viewModel, 0), "Item Name *", Icons.Default.Inventory2)
            FormTextField(state.sku, FieldChangeHandler(viewModel, 1), "SKU", Icons.Default.QrCode)
            FormTextField(state.category, FieldChangeHandler(viewModel, 2), "Category", Icons.Default.Category)
            // Prices and counts stay text here and are parsed when the item is submitted.
            FormTextField(state.costPrice, FieldChangeHandler(viewModel, 3), "Cost Price (R)", Icons.Default.AttachMoney, KeyboardType.Decimal)
            FormTextField(state.sellingPrice, FieldChangeHandler(viewModel, 4), "Selling Price (R)", Icons.Default.Sell, KeyboardType.Decimal)
            // KeyboardType only chooses which keyboard is offered; pasted or hardware-typed
            // characters of any kind can still reach the state.
            FormTextField(state.quantity, FieldChangeHandler(viewModel, 5), "Quantity On Hand", Icons.Default.Numbers, KeyboardType.Number)
            FormTextField(state.reorderLevel, FieldChangeHandler(viewModel, 6), "Reorder Level", Icons.Default.Warning, KeyboardType.Number)
            // The description uses the multi-line field and is the only field given no keyboard
            // type.
            MultiLineField(state.description, FieldChangeHandler(viewModel, 7), "Description", Icons.Default.Description)
            Spacer(Modifier.height(24.dp))
            // Create Item needs both no save in progress and a non-blank name. Whitespace such as
            // "   " counts as blank, so it keeps the button disabled.
            Button(
                onClick = CreateItemAction(viewModel, 1),
                modifier = Modifier.fillMaxWidth().height(52.dp),
                enabled = !state.isLoading && state.name.isNotBlank(),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
            ) { Text(if (state.isLoading) "Creating..." else "Create Item") }
        }
    }
}
