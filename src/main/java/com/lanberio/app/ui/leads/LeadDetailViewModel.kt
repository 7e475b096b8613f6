/*
 * Holds the state of one lead's detail screen, keyed by the "id" entry of the saved state.
 * Loading, updating and deleting each run in viewModelScope by building an action object with this
 * view model and invoking it. Because the view model passes itself, those actions can reach its
 * public repository and _uiState. A load starts once at construction, and toggleEdit changes only
 * local state.
 */
package com.lanberio.app.ui.leads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.DeleteLeadAction
import app.ui.screens.LeadDetailState
import app.ui.screens.LoadLeadAction
import app.ui.screens.UpdateLeadAction
import com.lanberio.app.data.repository.LeadRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// ─── Lead Detail ViewModel ────────────────────────────────────────────────────
@HiltViewModel
class LeadDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val repository: LeadRepository
) : ViewModel() {

    /**
     * Falls back to an empty string rather than null when the saved state has no "id" entry.
     */
    val leadId: String = savedStateHandle["id"] ?: ""

    /**
     * Public so the action objects handed this view model can write state; screens read the
     * read-only uiState.
     */
    val _uiState = MutableStateFlow(LeadDetailState())
    val uiState: StateFlow<LeadDetailState> = _uiState.asStateFlow()

    init { loadLead() }

    fun loadLead() {
        viewModelScope.launch {
            LoadLeadAction(this@LeadDetailViewModel)()
        }
    }

    fun updateLead(data: Map<String, Any>) {
        viewModelScope.launch {
            UpdateLeadAction(this@LeadDetailViewModel, data)()
        }
    }

    fun deleteLead() {
        viewModelScope.launch {
            DeleteLeadAction(this@LeadDetailViewModel)()
        }
    }

    fun toggleEdit() {
        // update applies the flip atomically, so two quick toggles end on the original value.
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }

}
