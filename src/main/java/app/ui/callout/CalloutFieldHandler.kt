package app.ui.callout

import com.lanberio.app.ui.callouts.NewCalloutViewModel

// Passes text typed into a form field to the view model; slot picks the field.
class CalloutFieldHandler(private val viewModel: NewCalloutViewModel, private val slot: Int) : (String) -> Unit {
    /**
     * Each keystroke calls the view model once with the whole current text.
     */
    override fun invoke(value: String) {
        when (slot) {
            0 -> viewModel.searchCustomers(value)

            // These field names must match what updateField expects.
            1 -> viewModel.updateField("siteAddress", value)

            2 -> viewModel.updateField("siteCity", value)

            3 -> viewModel.updateField("scheduledDate", value)

            4 -> viewModel.updateField("scheduledTime", value)

            else -> viewModel.updateField("problemDescription", value)
        }
    }
}
