package app.ui.content

import com.lanberio.app.ui.customers.CustomersViewModel

/** Refresh and reload actions for the customers list. */
class CustomersRefreshAction(private val viewModel: CustomersViewModel, private val index: Int) : () -> Unit {
    override operator fun invoke() {
        // Index 0 refreshes; any other index falls through to a full load.
        when (index) {
            0 -> viewModel.refresh()
            else -> viewModel.loadCustomers()
        }
    }
}
