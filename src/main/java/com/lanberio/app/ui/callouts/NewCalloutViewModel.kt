package com.lanberio.app.ui.callouts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.callout.NewCalloutUiState
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.repository.CalloutRepository
import com.lanberio.app.data.repository.CustomerRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class NewCalloutViewModel @Inject constructor(
    private val repository: CalloutRepository,
    private val customerRepository: CustomerRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NewCalloutUiState())
    val uiState: StateFlow<NewCalloutUiState> = _uiState.asStateFlow()

    val priorities = arrayOf("low", "medium", "high", "urgent").asList()

    /**
     * Field names that match no case leave the state unchanged rather than failing.
     */
    fun updateField(field: String, value: String) {
        _uiState.update {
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
        // The picker opens on every keystroke, but only queries of two or more characters go on to
        // launch a search.
        if (query.length >= 2) {
            viewModelScope.launch {
                // Load customers and filter
            }
        }
    }

    fun selectCustomer(customer: Customer) {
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
        viewModelScope.launch {
            // The flags are reset before the snapshot below is read, so an error or success from
            // an earlier attempt is never carried into this one.
            _uiState.update { it.copy(isLoading = true, error = null, success = false) }
            val state = _uiState.value

            var scheduledAt: String? = null
            if (state.scheduledDate.isNotBlank()) {
                // The date and time are joined as they were typed and given a literal Z suffix, so
                // no time zone conversion happens here; a blank time becomes 08:00, e.g. date
                // 2024-05-01 with no time gives 2024-05-01T08:00:00.000Z.
                scheduledAt = "${state.scheduledDate}T${state.scheduledTime.ifEmpty { "08:00" }}:00.000Z"
            }

            val request = com.lanberio.app.data.model.CreateCalloutRequest(
                customerId = state.customerId,
                customerName = state.customerName.ifEmpty { null },
                siteAddress = state.siteAddress.ifEmpty { null },
                siteCity = state.siteCity.ifEmpty { null },
                scheduledAt = scheduledAt,
                problemDescription = state.problemDescription,
                priority = state.priority,
                status = state.status
            )

            repository.createCallout(request).fold(
                onSuccess = {
                    _uiState.update { w -> w.copy(isLoading = false, success = true) }
                    kotlinx.coroutines.delay(1500)
                },
                onFailure = { error ->
                    _uiState.update { w ->
                        w.copy(isLoading = false, error = error.message ?: "Failed to create callout")
                    }
                }
            )
        }
    }
}
