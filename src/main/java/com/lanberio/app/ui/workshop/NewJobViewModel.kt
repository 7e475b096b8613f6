/*
 * Drives a new-job form. It holds every field in a single NewJobUiState flow, and each edit goes
 * through an atomic update. A customer search runs as a cancellable coroutine that is tracked in
 * searchJob. Choosing a customer fills both the id and the display text and closes the picker.
 * Creating the job runs in viewModelScope.
 */
package com.lanberio.app.ui.workshop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.workshop.CreateJobCoroutine
import app.ui.workshop.NewJobUiState
import app.ui.workshop.SearchCustomersCoroutine
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.repository.CustomerRepository
import com.lanberio.app.data.repository.JobRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NewJobViewModel @Inject constructor(
    @JvmField val repository: JobRepository,
    @JvmField val customerRepository: CustomerRepository,
) : ViewModel() {

    @JvmField
    val _uiState = MutableStateFlow(
        NewJobUiState(
            false, null, false, "", "", "", emptyList(), false, false, "", "", "", "", "", "medium", "booked_in"
        )
    )
    val uiState: StateFlow<NewJobUiState> = _uiState.asStateFlow()

    /**
     * Holds only the most recent search coroutine, so the next search that qualifies can cancel
     * it.
     */
    private var searchJob: Job? = null

    /**
     * The search text and picker visibility update on every keystroke. A query shorter than two
     * characters, such as "a", returns before searching and leaves any running search alone. A
     * longer query cancels the previous search first, so only the latest query's coroutine stays
     * active.
     */
    fun searchCustomers(query: String) {
        _uiState.update { it.copy(customerSearch = query, showCustomerPicker = true) }
        if (query.length < 2) return
        searchJob?.cancel()
        searchJob = viewModelScope.launch { SearchCustomersCoroutine(this@NewJobViewModel, query) }
    }

    /**
     * The displayName goes into both customerName and the search box, so the input shows the
     * choice while the picker closes.
     */
    fun selectCustomer(customer: Customer) {
        _uiState.update {
            it.copy(
                customerId = customer.id,
                customerName = customer.displayName,
                customerSearch = customer.displayName,
                showCustomerPicker = false,
            )
        }
    }

    fun dismissCustomerPicker() {
        _uiState.update { it.copy(showCustomerPicker = false) }
    }

    /**
     * Field keys must match exactly; an unknown key such as "status" leaves the state unchanged.
     */
    fun updateField(field: String, value: String) {
        _uiState.update { state ->
            when (field) {
                "deviceType" -> state.copy(deviceType = value)
                "deviceBrand" -> state.copy(deviceBrand = value)
                "deviceModel" -> state.copy(deviceModel = value)
                "serialNumber" -> state.copy(serialNumber = value)
                "problemDescription" -> state.copy(problemDescription = value)
                "priority" -> state.copy(priority = value)
                else -> state
            }
        }
    }

    /**
     * Each tap launches a separate coroutine, and repeated taps are not deduplicated here.
     */
    fun createJob() {
        viewModelScope.launch { CreateJobCoroutine(this@NewJobViewModel) }
    }
}
