package app.ui.newinvoice

import com.lanberio.app.ui.invoices.NewInvoiceViewModel

// mode 0 edits the description, mode 1 the quantity, any other mode the unit price
class LineItemFieldUpdater(private val viewModel: NewInvoiceViewModel, private val index: Int, private val mode: Int) : Function1<String, Unit> {
    /**
     * The index is fixed at construction, so the updater keeps targeting that position even if
     * line items are later removed.
     */
    override fun invoke(value: String) {
        when (mode) {
            0 -> viewModel.updateLineItem(index, "description", value)
            1 -> viewModel.updateLineItem(index, "quantity", value)
            else -> viewModel.updateLineItem(index, "unitPrice", value)
        }
    }
}
