/*
 * Holds the form state for a new invoice while the user edits it. The form has a customer picked
 * through search, a list of line items kept as raw strings, notes and a due date. Typing into the
 * customer search starts a lookup that cancels the previous one. selectCustomer stores the chosen
 * customer and closes the search. createInvoice checks the current snapshot first and only then
 * hands the view model, the snapshot and the filtered items to the top-level createInvoice
 * function. Field edits are keyed by string names, and unknown names are ignored.
 */
package com.lanberio.app.ui.invoices

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.repository.CustomerRepository
import com.lanberio.app.data.repository.InvoiceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.newinvoice.LineItemState
import app.ui.newinvoice.NewInvoiceUiState

@HiltViewModel
class NewInvoiceViewModel @Inject constructor(
    val invoiceRepository: InvoiceRepository,
    val customerRepository: CustomerRepository,
) : ViewModel() {

    /**
     * The form starts with a single blank LineItemState, so one row is always there to fill in.
     */
    val _uiState = MutableStateFlow(NewInvoiceUiState(false, null, false, "", "", "", "", listOf(LineItemState()), emptyList(), false, ""))
    val uiState: StateFlow<NewInvoiceUiState> = _uiState.asStateFlow()

    private var searchJob: Job? = null

    /**
     * Field names other than the three listed leave state unchanged. Queries shorter than two
     * characters neither start a search nor cancel one that is already running.
     */
    fun updateField(field: String, value: String) {
        _uiState.update { state ->
            when (field) {
                "customerSearch" -> state.copy(customerSearchQuery = value)
                "notes" -> state.copy(notes = value)
                "dueDate" -> state.copy(dueDate = value)
                else -> state
            }
        }
        // Search only once at least two characters were typed
        if (field == "customerSearch" && value.length >= 2) searchCustomers(value)
    }

    /**
     * An index at or past the end is ignored. The list is copied before the write, so the earlier
     * state's list is never changed.
     */
    fun updateLineItem(index: Int, field: String, value: String) {
        _uiState.update { state ->
            val items = state.lineItems.toMutableList()
            if (index < items.size) {
                items[index] = when (field) {
                    "description" -> items[index].copy(description = value)
                    "quantity" -> items[index].copy(quantity = value)
                    "unitPrice" -> items[index].copy(unitPrice = value)
                    "type" -> items[index].copy(type = value)
                    else -> items[index]
                }
            }
            state.copy(lineItems = items)
        }
    }

    fun addLineItem() {
        _uiState.update { it.copy(lineItems = it.lineItems + LineItemState()) }
    }

    /**
     * The last remaining row is never removed. Example: with three rows, removing index 1 leaves
     * rows 0 and 2.
     */
    fun removeLineItem(index: Int) {
        _uiState.update { state ->
            if (state.lineItems.size > 1)
                state.copy(lineItems = state.lineItems.toMutableList().also { it.removeAt(index) })
            else state
        }
    }

    /**
     * Clears the query and hides the search panel, so the next search starts empty.
     */
    fun selectCustomer(customer: Customer) {
        _uiState.update {
            it.copy(
                customerId = customer.id,
                customerName = customer.displayName,
                customerSearchQuery = "",
                showCustomerSearch = false,
            )
        }
    }

    fun toggleCustomerSearch() {
        _uiState.update { it.copy(showCustomerSearch = !it.showCustomerSearch) }
    }

    /**
     * Cancelling the previous job means that typing "ac" and then "acm" drops the "ac" lookup, and
     * only "acm" can report results.
     */
    private fun searchCustomers(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            app.ui.newinvoice.searchCustomers(this@NewInvoiceViewModel, query)
        }
    }

    /**
     * The customer is checked before the items, so only one error message is shown at a time.
     */
    fun createInvoice() {
        val state = _uiState.value
        if (state.customerId.isBlank()) {
            _uiState.update { it.copy(error = "Please select a customer") }
            return
        }
        // Quantity is not checked. Example: the rows ("Design", "", "50") and ("", "2", "10") keep
        // only the first row.
        val validItems = state.lineItems.filter { it.description.isNotBlank() && it.unitPrice.isNotBlank() }
        if (validItems.isEmpty()) {
            _uiState.update { it.copy(error = "Add at least one line item") }
            return
        }

        viewModelScope.launch {
            // The snapshot taken before validation is passed in, so edits made after this call do
            // not affect the invoice being created.
            app.ui.newinvoice.createInvoice(this@NewInvoiceViewModel, state, validItems)
        }
    }
}
