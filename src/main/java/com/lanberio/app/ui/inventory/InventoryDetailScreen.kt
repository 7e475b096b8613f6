/*
 * Shows one inventory item from InventoryDetailViewModel inside DetailScaffold, with an edit form
 * and a delete flow. Eight text states seeded from the item feed both the form and Save. Save
 * turns them into a map keyed by the keys list. The read-only view is built from shared item cards
 * and sections, plus a sticker button that draws on the item and the tenant name and logo held in
 * the state.
 */
package com.lanberio.app.ui.inventory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import app.inventory.ui.InventoryItemCard
import app.inventory.ui.InventoryItemDetails
import app.inventory.ui.ItemActionButtons
import app.inventory.ui.deleteItem
import app.inventory.ui.loadItem
import app.inventory.ui.updateItem
import app.sticker.StickerButton
import app.sticker.StickerGenerateAction
import app.ui.screens.inventoryDetailActions
import app.ui.workshop.DetailScaffold
import app.ui.workshop.EditFields
import app.ui.workshop.SectionCard

/**
 * One inventory item (the "id" route argument): header card, general, pricing and stock sections, supplier and
 * the barcode sticker; Edit switches to the form in place, Delete asks first and then goes back.
 */
@Composable
fun InventoryDetailScreen(
    itemId: String,
    onBack: () -> Unit,
    viewModel: InventoryDetailViewModel = hiltViewModel(),
) {
    // The State holder is kept alongside its value because the delete action passes it to
    // inventoryDetailActions.
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    val item = state.item
    // labels, keys and fields line up by index. The first four entries are text and the last four
    // are numbers, and onSave's i >= 4 split depends on that order.
    val labels = listOf("Item Name *", "SKU", "Category", "Description", "Cost Price (R)", "Selling Price (R)", "Quantity On Hand", "Reorder Level")
    val keys = listOf("name", "sku", "category", "description", "costPrice", "sellingPrice", "quantityOnHand", "reorderLevel")
    // Rebuilt whenever the item or isEditing changes, so leaving edit mode without saving resets
    // the texts to the item's values. Numbers arrive through toString: a price of 12.5 shows as
    // "12.5", and a null reorder level gives an empty field.
    val fields = remember(item, state.isEditing) {
        listOf(item?.name, item?.sku, item?.category, item?.description, item?.costPrice, item?.sellingPrice, item?.quantityOnHand,
            item?.reorderLevel).map { mutableStateOf(it?.toString() ?: "") }
    }
    // Save is enabled while the name field is non-blank.
    DetailScaffold(
        title = { Text("Item Details") },
        loaded = item != null,
        isLoading = state.isLoading,
        error = state.error,
        isEditing = state.isEditing,
        isSaving = state.isSaving,
        saveEnabled = fields[0].value.isNotBlank(),
        deleted = state.deleted,
        deleteTitle = "Delete Item",
        deleteMessage = "Are you sure you want to delete this inventory item?",
        deleteLabel = { ItemActionButtons.DELETE.run { invoke() } },
        cancelLabel = { ItemActionButtons.CANCEL.run { invoke() } },
        onBack = onBack,
        onToggleEdit = viewModel::toggleEdit,
        onDelete = viewModel::deleteItem,
        deleteAction = { inventoryDetailActions(stateHolder, it)(this) },
        // Text is sent trimmed, blank text as null; the four numbers are sent when they parse, else null.
        onSave = {
            viewModel.updateItem(keys.indices.associate { i ->
                val v = fields[i].value.trim()
                keys[i] to if (i >= 4) v.toDoubleOrNull() else v.ifBlank { null }
            })
        },
        retry = { Button(onClick = viewModel::loadItem) { Text("Retry") } },
    ) {
        // Nothing renders until an item exists, and this check also smart-casts item to non-null
        // for the code below.
        if (item == null) return@DetailScaffold
        if (state.isEditing) {
            EditFields(labels, fields, 4)
        } else {
            // The low-stock flag is computed from the item and passed to the header card.
            Card(Modifier.fillMaxWidth()) { InventoryItemCard(item.isLowStock(), item, 0).run { invoke() } }
            SectionCard("General") { InventoryItemDetails(item, 0).run { invoke() } }
            SectionCard("Pricing") { InventoryItemDetails(item, 1).run { invoke() } }
            SectionCard("Stock") { InventoryItemDetails(item, 2).run { invoke() } }
            // The description section appears only for non-blank text, and the supplier section
            // only when a preferred supplier is set.
            item.description?.takeIf { it.isNotBlank() }?.let { SectionCard("Description") { Text(it) } }
            item.preferredSupplier?.let { SectionCard("Preferred Supplier") { Text(it.name) } }
            // The sticker carries the tenant's logo and name, the item name, its selling price and the
            // barcode (or the SKU when the item has none).
            StickerButton("Print Barcode Sticker", "Barcode Sticker", item.sku, 0) { scope, generating, bitmap, ready ->
                StickerGenerateAction(scope, generating, state.tenantLogoUrl, item.name, item.sku, item.barcode, item.sellingPrice,
                    state.tenantName, bitmap, ready)
            }
        }
    }
}
