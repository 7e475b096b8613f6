/*
 * Backs a job detail screen. It reads the job id from saved navigation state and exposes
 * JobDetailUiState as a read-only StateFlow. Loading, status changes, saves and deletes each run
 * in viewModelScope, so that work is cancelled when the ViewModel is cleared. Creating the
 * ViewModel starts the job load and the tenant observation straight away.
 */
package com.lanberio.app.ui.workshop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.workshop.DeleteJobCoroutine
import app.ui.workshop.JobDetailUiState
import app.ui.workshop.loadJobState
import app.ui.workshop.saveJobUpdate
import app.ui.workshop.observeTenant
import app.ui.workshop.updateJobStatus
import com.lanberio.app.data.repository.AuthRepository
import com.lanberio.app.data.repository.JobRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class JobDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @JvmField val jobRepository: JobRepository,
    @JvmField val authRepository: AuthRepository,
) : ViewModel() {

    @JvmField
    val jobId: String = savedStateHandle["id"] ?: ""

    @JvmField
    val _uiState = MutableStateFlow(JobDetailUiState(true, null, null, false, false, false, false, false, "", null))
    val uiState: StateFlow<JobDetailUiState> = _uiState.asStateFlow()

    /**
     * The property initializers above run first, in declaration order, so jobId and _uiState
     * already exist when these launches start; moving this block above them would launch before
     * they are set.
     */
    init {
        loadJob()
        loadTenant()
    }

    private fun loadTenant() {
        viewModelScope.launch { observeTenant() }
    }

    fun loadJob() {
        viewModelScope.launch { loadJobState() }
    }

    /**
     * Each call launches its own coroutine and nothing here cancels or serializes earlier calls,
     * so rapid status changes or saves can overlap.
     */
    fun updateStatus(newStatus: String) {
        viewModelScope.launch { updateJobStatus(newStatus) }
    }

    fun saveChanges(data: Map<String, Any>) {
        viewModelScope.launch { saveJobUpdate(data) }
    }

    fun deleteJob() {
        viewModelScope.launch { DeleteJobCoroutine(this@JobDetailViewModel) }
    }

    /**
     * update applies the flip atomically, so a concurrent write from a coroutine cannot be lost
     * between the read and the write.
     */
    fun toggleEdit() {
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }
}
