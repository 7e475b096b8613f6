/*
 * Sends text typed into one inventory form field to the view model, choosing the field key from a
 * fixed index so one handler class serves all eight inputs.
 */
package app.inventory.ui

import com.lanberio.app.ui.inventory.NewInventoryItemViewModel

class FieldChangeHandler(
    private val viewModel: NewInventoryItemViewModel,
    private val fieldIndex: Int,
) : (String) -> Unit {
    override fun invoke(s: String) {
        // Indexes 0 to 6 map to fixed keys, and any other index, such as the 7 used by the
        // description box, updates "description".
        when (fieldIndex) {
            0 -> viewModel.updateField("name", s)
            1 -> viewModel.updateField("sku", s)
            2 -> viewModel.updateField("category", s)
            3 -> viewModel.updateField("costPrice", s)
            4 -> viewModel.updateField("sellingPrice", s)
            5 -> viewModel.updateField("quantity", s)
            6 -> viewModel.updateField("reorderLevel", s)
            else -> viewModel.updateField("description", s)
        }
    }
}
