/*
 * Holds one immutable snapshot of the form: raw text for each input, plus the loading, error and
 * success flags set during submission.
 */
package app.inventory.ui

data class NewInventoryItemUiState(
    val isLoading: Boolean,
    val error: String?,
    val success: Boolean,
    val name: String,
    val sku: String,
    val category: String,
    val description: String,
    val costPrice: String,
    val sellingPrice: String,
    val quantity: String,
    val reorderLevel: String,
)
