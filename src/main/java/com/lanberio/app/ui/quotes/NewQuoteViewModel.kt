/*
 * Backs the new-quote form: the customer picker with its search, an editable list of line items,
 * and a submit step that validates before sending. Form fields and line-item fields are updated by
 * string keys through two generic setters, and any unknown key leaves the state unchanged.
 * Customer search keeps at most one request running at a time. createQuote checks for a customer
 * and at least one complete line item, and only then hands a snapshot of the state to the shared
 * createQuote helper.
 */
package com.lanberio.app.ui.quotes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.repository.CustomerRepository
import com.lanberio.app.data.repository.QuoteRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.quote.ui.NewQuoteUiState
import app.quote.ui.QuoteLineItemState
import javax.inject.Inject

@HiltViewModel
class NewQuoteViewModel @Inject constructor(
    val quoteRepository: QuoteRepository,
    val customerRepository: CustomerRepository
) : ViewModel() {

    /**
     * The form starts with one empty line item, and removeLineItem never lets the list drop below
     * one row.
     */
    val _uiState = MutableStateFlow(NewQuoteUiState(false, null, false, "", "", "", "", listOf(QuoteLineItemState()), emptyList(), false, ""))
    val uiState: StateFlow<NewQuoteUiState> = _uiState.asStateFlow()

    private var searchJob: Job? = null

    fun updateField(field: String, value: String) {
        _uiState.update { state ->
            when (field) {
                "validUntil" -> state.copy(validUntil = value)
                "notes" -> state.copy(notes = value)
                "customerSearch" -> state.copy(customerSearchQuery = value)
                else -> state
            }
        }
        // Search starts only from two characters: "a" sends nothing, "ab" searches. A shorter
        // query does not cancel a search that is already running.
        if (field == "customerSearch" && value.length >= 2) searchCustomers(value)
    }

    /**
     * Each keystroke cancels the request still running, so a slower earlier response cannot
     * overwrite later results.
     */
    private fun searchCustomers(query: String) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            app.quote.ui.loadCustomers(this@NewQuoteViewModel, query)
        }
    }

    /**
     * Picking a customer fills its id and display name, then empties the query and closes the
     * search panel.
     */
    fun selectCustomer(customer: Customer) {
        _uiState.update {
            it.copy(
                customerId = customer.id,
                customerName = customer.displayName,
                customerSearchQuery = "",
                showCustomerSearch = false
            )
        }
    }

    fun toggleCustomerSearch() {
        _uiState.update { it.copy(showCustomerSearch = !it.showCustomerSearch) }
    }

    /**
     * Values stay as raw strings here. An index at or past the end of the list is ignored, but the
     * list is still copied and re-emitted.
     */
    fun updateLineItem(index: Int, field: String, value: String) {
        _uiState.update { state ->
            val items = state.lineItems.toMutableList()
            if (index < items.size) {
                val item = items[index]
                items[index] = when (field) {
                    "type" -> item.copy(type = value)
                    "description" -> item.copy(description = value)
                    "quantity" -> item.copy(quantity = value)
                    "unitPrice" -> item.copy(unitPrice = value)
                    else -> item
                }
            }
            state.copy(lineItems = items)
        }
    }

    fun addLineItem() {
        _uiState.update {
            it.copy(lineItems = it.lineItems + QuoteLineItemState())
        }
    }

    /**
     * With a single row the call does nothing, so the form always keeps at least one line item.
     */
    fun removeLineItem(index: Int) {
        _uiState.update {
            if (it.lineItems.size > 1) {
                it.copy(lineItems = it.lineItems.toMutableList().apply { removeAt(index) })
            } else it
        }
    }

    fun createQuote() {
        val state = _uiState.value
        // The customer is checked first, so with both a missing customer and empty items only the
        // customer error is shown.
        if (state.customerId.isBlank()) {
            _uiState.update { it.copy(error = "Please select a customer") }
            return
        }

        // A row counts only if both description and unit price are filled. Type and quantity are
        // not checked. For example, a row with description "Labor" and an empty price is dropped.
        val validItems = state.lineItems.filter { it.description.isNotBlank() && it.unitPrice.isNotBlank() }
        if (validItems.isEmpty()) {
            _uiState.update { it.copy(error = "Add at least one line item") }
            return
        }

        viewModelScope.launch {
            // state is the value read at the start of this method, so edits made after the tap are
            // not part of the submitted quote.
            app.quote.ui.createQuote(this@NewQuoteViewModel, state, validItems)
        }
    }
}
