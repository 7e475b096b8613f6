package com.lanberio.app.ui.leads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.NewLeadUiState
import com.lanberio.app.data.repository.LeadRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ─── New Lead ViewModel ───────────────────────────────────────────────────────
@HiltViewModel
class NewLeadViewModel @Inject constructor(
    private val repository: LeadRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(NewLeadUiState())
    val uiState: StateFlow<NewLeadUiState> = _uiState.asStateFlow()

    /**
     * Field keys must match these names exactly; an unknown key leaves the state unchanged rather
     * than failing.
     */
    fun updateField(field: String, value: String) {
        _uiState.update { state ->
            when (field) {
                "businessName"   -> state.copy(businessName   = value)
                "contactName"   -> state.copy(contactName   = value)
                "phone"         -> state.copy(phone         = value)
                "email"         -> state.copy(email         = value)
                "businessType"  -> state.copy(businessType  = value)
                "source"        -> state.copy(source        = value)
                "priority"      -> state.copy(priority      = value)
                "estimatedValue"-> state.copy(estimatedValue= value)
                "notes"         -> state.copy(notes         = value)
                else            -> state
            }
        }
    }

    fun createLead() {
        // The snapshot taken here is what gets sent, so edits made after the tap are not included.
        val state = _uiState.value
        // At least one of the two names must be non-blank; phone, email and the rest are all
        // optional.
        if (state.contactName.isBlank() && state.businessName.isBlank()) {
            _uiState.update { it.copy(error = "Contact name or business name is required") }
            return
        }
        viewModelScope.launch {
            _uiState.update { it.copy(isCreating = true, error = null) }
            // Blank fields are left out of the map entirely instead of being sent as empty
            // strings.
            val data = buildMap<String, Any> {
                if (state.businessName.isNotBlank())    put("businessName",    state.businessName)
                if (state.contactName.isNotBlank())    put("contactName",    state.contactName)
                if (state.phone.isNotBlank())          put("phone",          state.phone)
                if (state.email.isNotBlank())          put("email",          state.email)
                if (state.businessType.isNotBlank())   put("businessType",   state.businessType)
                if (state.source.isNotBlank())         put("source",         state.source)
                // Priority is always sent, even when blank, unlike every other field.
                put("priority", state.priority)
                if (state.estimatedValue.isNotBlank()) put("estimatedValue", state.estimatedValue)
                if (state.notes.isNotBlank())          put("notes",          state.notes)
            }
            repository.createLead(data).fold(
                onSuccess = {
                    _uiState.update { it.copy(isCreating = false, isCreated = true) }
                },
                onFailure = { err ->
                    _uiState.update { it.copy(isCreating = false, error = err.message) }
                }
            )
        }
    }
}
