/*
 * Keeps the fields of the new customer form in one StateFlow. When the user creates the customer,
 * it hands the current snapshot to submitCustomer. Each edit replaces a single field through a
 * copy, and creation reads the state exactly as it is at that moment.
 */
package com.lanberio.app.ui.customers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.content.NewCustomerUiState
import app.ui.content.submitCustomer
import com.lanberio.app.data.repository.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Form state for a new customer; submitting is done by app.ui.content.submitCustomer.
 */
@HiltViewModel
class NewCustomerViewModel @Inject constructor(
    val customerRepository: CustomerRepository
) : ViewModel() {

    val _uiState = MutableStateFlow(NewCustomerUiState())
    val uiState: StateFlow<NewCustomerUiState> = _uiState.asStateFlow()

    /** Field keys match NewCustomerFieldHandler; an unknown key leaves the state unchanged. */
    fun updateField(field: String, value: String) {
        // update retries the copy if another update lands at the same time, so quick edits to
        // different fields don't overwrite each other.
        _uiState.update { state ->
            when (field) {
                "name" -> state.copy(name = value)
                "email" -> state.copy(email = value)
                "phone" -> state.copy(phone = value)
                "company" -> state.copy(company = value)
                "address" -> state.copy(address = value)
                "city" -> state.copy(city = value)
                "notes" -> state.copy(notes = value)
                else -> state
            }
        }
    }

    fun createCustomer() {
        // The value is read when the coroutine runs, and submitCustomer receives that snapshot
        // rather than the flow, so later typing is not part of this submission.
        viewModelScope.launch { submitCustomer(_uiState.value) }
    }
}
