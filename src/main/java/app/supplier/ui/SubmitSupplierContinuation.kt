/*
 * Runs a supplier create in one pass: it flags loading, builds a field map from the form, calls
 * the repository and writes the outcome back into the view model's state flow. Success sets
 * success and createdId, and Error sets a fixed message.
 */
package app.supplier.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.suppliers.NewSupplierViewModel
import kotlinx.coroutines.flow.update

/**
 * Submits supplier creation to the repository.
 */
suspend fun submitSupplier(viewModel: NewSupplierViewModel, state: NewSupplierUiState) {
    // Setting isLoading disables both save controls, and clearing error hides the error card
    // before the request starts.
    viewModel._uiState.update { it.copy(isLoading = true, error = null) }

    // The name is always sent, even if blank; each other field is added only if non-blank, and
    // address goes under "addressLine1". For example, with only name and city filled, the map
    // holds just those two keys.
    val data = mutableMapOf("name" to state.name).apply {
        if (!state.contactPerson.isBlank()) {
            put("contactPerson", state.contactPerson)
        }
        if (!state.email.isBlank()) {
            put("email", state.email)
        }
        if (!state.phone.isBlank()) {
            put("phone", state.phone)
        }
        if (!state.address.isBlank()) {
            put("addressLine1", state.address)
        }
        if (!state.city.isBlank()) {
            put("city", state.city)
        }
        if (!state.notes.isBlank()) {
            put("notes", state.notes)
        }
    }

    when (val result = viewModel.repository.createSupplier(data)) {
        is Result.Success -> {
            viewModel._uiState.update { it.copy(isLoading = false, success = true, createdId = result.data.id) }
        }
        is Result.Error -> {
            // The shown message is fixed text, so any detail inside the Error result is not shown
            // to the user.
            viewModel._uiState.update {
                it.copy(
                    isLoading = false,
                    error = "Failed to create supplier",
                )
            }
        }
        is Result.Loading -> {
            // no-op
        }
    }
}
