/*
 * Collects the fields of a new supplier form in a StateFlow and submits them through an imported
 * function once a name is present. Field edits arrive by string key through updateField.
 * createSupplier checks the name first and only then launches the submission in viewModelScope.
 */
package com.lanberio.app.ui.suppliers

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.repository.SupplierRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.supplier.ui.NewSupplierUiState
import app.supplier.ui.submitSupplier

@HiltViewModel
class NewSupplierViewModel @Inject constructor(
    val repository: SupplierRepository,
) : ViewModel() {

    val _uiState = MutableStateFlow(NewSupplierUiState(false, null, false, "", "", "", "", "", "", ""))
    val uiState: StateFlow<NewSupplierUiState> = _uiState.asStateFlow()

    /**
     * Keys other than the seven listed leave the state unchanged, so a misspelt key is silently
     * ignored.
     */
    fun updateField(field: String, value: String) {
        _uiState.update { state ->
            when (field) {
                "name" -> state.copy(name = value)
                "contactPerson" -> state.copy(contactPerson = value)
                "email" -> state.copy(email = value)
                "phone" -> state.copy(phone = value)
                "address" -> state.copy(address = value)
                "city" -> state.copy(city = value)
                "notes" -> state.copy(notes = value)
                else -> state
            }
        }
    }

    fun createSupplier() {
        // The snapshot is taken before launching, so edits made after this call do not reach
        // submitSupplier.
        val state = _uiState.value
        // isBlank also rejects whitespace-only names such as "  ", and no coroutine is started in
        // that case.
        if (state.name.isBlank()) {
            _uiState.update { it.copy(error = "Name is required") }
            return
        }

        viewModelScope.launch {
            submitSupplier(this@NewSupplierViewModel, state)
        }
    }
}
