/*
 * Holds the new-callout form in one StateFlow that the UI observes, and changes it only through
 * copy-based updates. Text fields change through updateField, which picks the field by its name.
 * Customer lookup goes through searchCustomers: it opens the picker and, for queries long enough,
 * replaces any running search coroutine. selectCustomer then fills in the customer and closes the
 * picker. Loading customers and creating the callout are handed to separate coroutine helpers that
 * receive this view model.
 */
package com.lanberio.app.ui.callouts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.callout.CreateCalloutCoroutine
import app.ui.callout.LoadCustomersCoroutine
import app.ui.callout.NewCalloutUiState
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.repository.CalloutRepository
import com.lanberio.app.data.repository.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NewCalloutViewModel @Inject constructor(
    val repository: CalloutRepository,
    val customerRepository: CustomerRepository
) : ViewModel() {

    /**
     * _uiState is public, so any holder of this view model, including the helpers given it, can
     * update it; uiState exposes the same flow read-only.
     */
    val _uiState = MutableStateFlow(NewCalloutUiState(false, null, false, "", "", "", emptyList(), false, false, "", "", "", "", "", "medium", "SCHEDULED"))
    val uiState: StateFlow<NewCalloutUiState> = _uiState.asStateFlow()

    /**
     * Only the latest search job is kept, so a new query can cancel the previous one.
     */
    private var searchJob: Job? = null

    val priorities = arrayOf("low", "medium", "high", "urgent").asList()

    fun updateField(field: String, value: String) {
        _uiState.update {
            // An unknown field name falls through to else and returns the state unchanged.
            when (field) {
                "customerName" -> it.copy(customerName = value)
                "customerSearch" -> it.copy(customerSearch = value)
                "siteAddress" -> it.copy(siteAddress = value)
                "siteCity" -> it.copy(siteCity = value)
                "scheduledDate" -> it.copy(scheduledDate = value)
                "scheduledTime" -> it.copy(scheduledTime = value)
                "problemDescription" -> it.copy(problemDescription = value)
                "priority" -> it.copy(priority = value)
                "status" -> it.copy(status = value)
                else -> it
            }
        }
    }

    fun searchCustomers(query: String) {
        _uiState.update { it.copy(customerSearch = query, showCustomerPicker = true) }
        // Queries of 0 or 1 characters still update the text and open the picker, but start no
        // search and leave any earlier search running; "a" launches nothing, while "ab" cancels
        // the prior job and launches a new one.
        if (query.length >= 2) {
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                LoadCustomersCoroutine(this@NewCalloutViewModel, query)
            }
        }
    }

    fun selectCustomer(customer: Customer) {
        // Site address and city come from the customer only when blank, so text already typed is
        // kept; a null address or city becomes an empty string.
        _uiState.update { state ->
            state.copy(
                customerId = customer.id,
                customerName = customer.displayName,
                customerSearch = customer.displayName,
                showCustomerPicker = false,
                siteAddress = if (state.siteAddress.isBlank()) customer.addressLine1 ?: "" else state.siteAddress,
                siteCity = if (state.siteCity.isBlank()) customer.city ?: "" else state.siteCity
            )
        }
    }

    fun dismissCustomerPicker() {
        _uiState.update { it.copy(showCustomerPicker = false) }
    }

    fun createCallout() {
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch {
            CreateCalloutCoroutine(this@NewCalloutViewModel)
        }
    }
}
