/*
 * Turns each text edit on the new-customer form into a view-model update, acting as the `(String)
 * -> Unit` callback that a text field calls on every change. The integer `kind`, fixed at
 * construction, picks which field key the new text is stored under. The screen builds one handler
 * per field.
 */
package app.ui.content

import com.lanberio.app.ui.customers.NewCustomerViewModel

/**
 * Forwards a text-field change to the view model under the field key selected by [kind].
 */
class NewCustomerFieldHandler(
    private val viewModel: NewCustomerViewModel,
    private val kind: Int,
) : (String) -> Unit {

    override fun invoke(value: String) {
        // Only 0 through 5 map to their own keys; every other value, including 6 and negatives,
        // writes to "notes".
        when (kind) {
            0 -> updateName(value)
            1 -> updateEmail(value)
            2 -> updatePhone(value)
            3 -> updateCompany(value)
            4 -> updateAddress(value)
            5 -> updateCity(value)
            else -> updateNotes(value)
        }
    }

    private fun updateName(value: String) = viewModel.updateField("name", value)

    private fun updateEmail(value: String) = viewModel.updateField("email", value)

    private fun updatePhone(value: String) = viewModel.updateField("phone", value)

    private fun updateCompany(value: String) = viewModel.updateField("company", value)

    private fun updateAddress(value: String) = viewModel.updateField("address", value)

    private fun updateCity(value: String) = viewModel.updateField("city", value)

    private fun updateNotes(value: String) = viewModel.updateField("notes", value)
}
