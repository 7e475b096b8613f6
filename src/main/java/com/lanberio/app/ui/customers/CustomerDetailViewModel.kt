/*
 * Holds the state of one customer detail screen and starts its load, update and delete work in
 * viewModelScope. Each job passes this view model to a shared coroutine function, which reads
 * customerId and writes _uiState. Only the edit flag is changed here directly.
 */
package com.lanberio.app.ui.customers

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.content.CustomerDetailUiState
import app.ui.content.deleteCustomerCoroutine
import app.ui.content.loadCustomerCoroutine
import app.ui.content.updateCustomerCoroutine
import com.lanberio.app.data.repository.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Loads, edits and deletes one customer, identified by the "id" navigation argument; the work is
 * done by the coroutine pieces in app.ui.content.
 */
@HiltViewModel
class CustomerDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val customerRepository: CustomerRepository
) : ViewModel() {

    /**
     * Read from the navigation argument "id". When the argument is absent this becomes an empty
     * string, and that is what the coroutines see through this view model.
     */
    val customerId: String = savedStateHandle["id"] ?: ""

    /**
     * Public so that the coroutine functions outside this class can update it.
     */
    val _uiState = MutableStateFlow(CustomerDetailUiState(true, null, null, false, false, false, false))
    val uiState: StateFlow<CustomerDetailUiState> = _uiState.asStateFlow()

    /**
     * Loading starts as soon as the view model is created, so the screen never triggers the first
     * load itself; loadCustomer also serves as the Retry action.
     */
    init { loadCustomer() }

    fun loadCustomer() {
        viewModelScope.launch { loadCustomerCoroutine(this@CustomerDetailViewModel) }
    }

    fun updateCustomer(updates: Map<String, Any>) {
        viewModelScope.launch { updateCustomerCoroutine(this@CustomerDetailViewModel, updates) }
    }

    fun deleteCustomer() {
        viewModelScope.launch { deleteCustomerCoroutine(this@CustomerDetailViewModel) }
    }

    /**
     * Only flips the flag. The screen's field states are keyed on the customer, so toggling edit
     * off and on keeps whatever was typed.
     */
    fun toggleEdit() {
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }
}
