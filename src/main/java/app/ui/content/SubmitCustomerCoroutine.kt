package app.ui.content

import com.lanberio.app.data.model.CreateCustomerRequest
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.customers.NewCustomerViewModel
import kotlinx.coroutines.flow.update

/**
 * Sends [form] to the customer repository, marking the state as loading first
 * and then as succeeded or failed. Blank optional fields are sent as null.
 */
suspend fun NewCustomerViewModel.submitCustomer(form: NewCustomerUiState) {
    // The previous error is cleared before the request, so the error card disappears while
    // loading.
    _uiState.update { obj -> obj.copy(isLoading = true, error = null) }

    // The name is sent as given, even if blank. Blank optional fields become null, so "  " is sent
    // as null.
    val result = customerRepository.createCustomer(CreateCustomerRequest(name     = form.name,
            email    = form.email.takeIf { it.isNotBlank() },
            phone    = form.phone.takeIf { it.isNotBlank() },
            company  = form.company.takeIf { it.isNotBlank() },
            address  = form.address.takeIf { it.isNotBlank() },
            city     = form.city.takeIf { it.isNotBlank() },
            notes    = form.notes.takeIf { it.isNotBlank() }))

    // Any error detail is replaced by a fixed message. A Loading result leaves isLoading true.
    when (result) {
        is Result.Success -> _uiState.update { obj -> obj.copy(isLoading = false, success = true, createdId = result.data.id) }
        is Result.Error -> _uiState.update { it.copy(isLoading = false, error = "Failed to create customer") }
        is Result.Loading -> { /* no-op */ }
    }
}
