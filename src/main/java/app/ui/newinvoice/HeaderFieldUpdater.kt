package app.ui.newinvoice

import com.lanberio.app.ui.invoices.NewInvoiceViewModel

// mode 0 edits the notes field, any other mode the customer search query
class HeaderFieldUpdater(private val viewModel: NewInvoiceViewModel, private val mode: Int) : Function1<String, Unit> {
    /**
     * Any mode other than 0 falls through to the customer search query, so an unknown mode never
     * throws.
     */
    override fun invoke(value: String) {
        when (mode) {
            0 -> viewModel.updateField("notes", value)
            else -> viewModel.updateField("customerSearch", value)
        }
    }
}
