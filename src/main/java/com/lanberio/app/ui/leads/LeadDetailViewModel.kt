package com.lanberio.app.ui.leads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.screens.LeadDetailState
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
    private val repository: LeadRepository
) : ViewModel() {

    /**
     * A missing "id" argument falls back to an empty id, which is still passed to the repository;
     * the failure then shows up as an error in the state.
     */
    private val leadId: String = savedStateHandle["id"] ?: ""

    private val _uiState = MutableStateFlow(LeadDetailState())
    val uiState: StateFlow<LeadDetailState> = _uiState.asStateFlow()

    /**
     * Loading starts as soon as the ViewModel is created, so the screen never has to trigger the
     * first fetch.
     */
    init { loadLead() }

    fun loadLead() {
        viewModelScope.launch {
            // Clearing the error here keeps a failed earlier attempt from lingering while a retry
            // is in flight.
            _uiState.update { it.copy(isLoading = true, error = null) }
            repository.getLeadById(leadId).fold(
                onSuccess = { lead ->
                    _uiState.update { it.copy(isLoading = false, lead = lead) }
                },
                onFailure = { err ->
                    _uiState.update { it.copy(isLoading = false, error = err.message) }
                }
            )
        }
    }

    fun updateLead(data: Map<String, Any>) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true, error = null) }
            repository.updateLead(leadId, data).fold(
                onSuccess = { updated ->
                    _uiState.update { it.copy(isSaving = false, lead = updated, isEditing = false) }
                },
                onFailure = { err ->
                    _uiState.update { it.copy(isSaving = false, error = err.message) }
                }
            )
        }
    }

    fun deleteLead() {
        viewModelScope.launch {
            _uiState.update { it.copy(isDeleting = true, error = null) }
            repository.deleteLead(leadId).fold(
                onSuccess = {
                    _uiState.update { it.copy(isDeleting = false, isDeleted = true) }
                },
                onFailure = { err ->
                    _uiState.update { it.copy(isDeleting = false, error = err.message) }
                }
            )
        }
    }

    fun toggleEdit() {
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }

}
