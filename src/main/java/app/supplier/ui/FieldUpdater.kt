/*
 * Adapts a single-string callback into a named field update on NewSupplierViewModel, so the form's
 * text fields can share one callback type.
 */
package app.supplier.ui

import com.lanberio.app.ui.suppliers.NewSupplierViewModel

// Forwards a text edit to the view model; arity selects the form field.
class FieldUpdater(
    private val viewModel: NewSupplierViewModel,
    private val arity: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Indices 0 to 5 map to fixed keys; every other value, including the 6 the notes field
        // passes and any negative number, writes to "notes".
        when (arity) {
            0 -> viewModel.updateField("name", value)

            1 -> viewModel.updateField("contactPerson", value)

            2 -> viewModel.updateField("email", value)

            3 -> viewModel.updateField("phone", value)

            4 -> viewModel.updateField("address", value)

            5 -> viewModel.updateField("city", value)

            else -> viewModel.updateField("notes", value)
        }
    }
}
