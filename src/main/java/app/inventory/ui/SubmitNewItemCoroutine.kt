/*
 * Submits the new-item form. It marks the view model's state as loading, builds a payload map from
 * the formState snapshot, calls repository.createItem, and writes the outcome back into the same
 * state. Edits made after construction are not included.
 */
package app.inventory.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.inventory.NewInventoryItemViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SubmitNewItemCoroutine(
    private val viewModel: NewInventoryItemViewModel,
    private val formState: NewInventoryItemUiState,
) : suspend (CoroutineScope) -> Any {

    override suspend fun invoke(scope: CoroutineScope): Any {
        // Loading state emit karein
        viewModel._uiState.update { it ->
            it.copy(isLoading = true, error = null)
        }

        // Payload objects bana lein
        val map = mutableMapOf<String, Any>("name" to formState.name)
        // Blank optional text fields are left out of the map. The name is always sent, even when
        // it is blank.
        val e1 = formState.sku
        if (!e1.isBlank()) {
            map["sku"] = e1
        }

        val f = formState.category
        if (!f.isBlank()) {
            map["category"] = f
        }

        val g = formState.description
        if (!g.isBlank()) {
            map["description"] = g
        }

        // Numeric fields Double mein parse karein
        val costPrice = formState.costPrice.toDoubleOrNull()
        if (costPrice != null) {
            map["costPrice"] = costPrice.toDouble()
        }

        val sellingPrice = formState.sellingPrice.toDoubleOrNull()
        if (sellingPrice != null) {
            map["sellingPrice"] = sellingPrice.toDouble()
        }

        val quantity = formState.quantity.toDoubleOrNull()
        if (quantity != null) {
            map["quantityOnHand"] = quantity.toDouble()
        }

        val reorderLevel = formState.reorderLevel.toDoubleOrNull()
        if (reorderLevel != null) {
            map["reorderLevel"] = reorderLevel.toDouble()
        }

        // Payload repository ko bhejein
        val result = viewModel.repository.createItem(map)

        // Result state emit/check karein
        if (result is Result.Success) {
            // The success update sets only the flags. error is already null from the loading
            // update.
            viewModel._uiState.update { it ->
                it.copy(isLoading = false, success = true)
            }
        } else if (result is Result.Error) {
            viewModel._uiState.update { it ->
                it.copy(isLoading = false, error = "Failed to create item")
            }
        } else if (result !is Result.Loading) {
            // A Result.Loading result leaves isLoading true, and any other unmatched result type
            // throws.
            throw NoWhenBranchMatchedException()
        }

        return Unit
    }
}
