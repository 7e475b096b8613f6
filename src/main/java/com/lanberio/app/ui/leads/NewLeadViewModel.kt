/*
 * Holds the form state for creating a lead. Each field edit goes through updateField, which maps a
 * field name to a copy of the state with that one property replaced. createLead checks that a
 * contact or business name is present. It then hands a snapshot of the state, with this view
 * model, to SubmitLeadAction in viewModelScope.
 */
package com.lanberio.app.ui.leads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.NewLeadUiState
import app.ui.screens.SubmitLeadAction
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
    val repository: LeadRepository
) : ViewModel() {

    val _uiState = MutableStateFlow(NewLeadUiState(false, null, false, "", "", "", "", "", "", "medium", "", ""))
    val uiState: StateFlow<NewLeadUiState> = _uiState.asStateFlow()

    /**
     * Field names must match exactly; an unknown name returns the state unchanged, so a typo is
     * silently ignored. "priority" has no change handler below and is only reached by calling this
     * directly.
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

    /** Change handlers of NewLeadForm's fields. */
    fun onBusinessNameChange(value: String) = updateField("businessName", value)
    fun onContactNameChange(value: String) = updateField("contactName", value)
    fun onEmailChange(value: String) = updateField("email", value)
    fun onPhoneChange(value: String) = updateField("phone", value)
    fun onBusinessTypeChange(value: String) = updateField("businessType", value)
    fun onSourceChange(value: String) = updateField("source", value)
    fun onEstimatedValueChange(value: String) = updateField("estimatedValue", value)
    fun onNotesChange(value: String) = updateField("notes", value)

    fun createLead() {
        // Captured once, so edits made after this call do not reach the submission.
        val state = _uiState.value
        // Fails only when both names are blank; whitespace counts as blank. Example: contactName "
        // " with businessName "Acme" passes.
        if (state.contactName.isBlank() && state.businessName.isBlank()) {
            _uiState.update { it.copy(error = "Contact name or business name is required") }
            return
        }
        viewModelScope.launch {
            // Receives the captured snapshot, not the live flow.
            SubmitLeadAction(this@NewLeadViewModel, state)()
        }
    }
}
