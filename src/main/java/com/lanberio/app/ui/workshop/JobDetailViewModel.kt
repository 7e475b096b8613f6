package com.lanberio.app.ui.workshop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.workshop.DeleteJobCoroutine
import app.ui.workshop.JobDetailUiState
import app.ui.workshop.LoadJobState
import app.ui.workshop.SaveJobUpdate
import app.ui.workshop.TenantObserver
import app.ui.workshop.UpdateJobStatus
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
     * Both loads start at construction, so the screen fetches the job and tenant without any call
     * from the UI.
     */
    init {
        loadJob()
        loadTenant()
    }

    // Each coroutine body is a suspend lambda class, created here without a completion.
    private fun loadTenant() {
        // Each coroutine body receives this view model, so it can read jobId and write _uiState.
        viewModelScope.launch(block = TenantObserver(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun loadJob() {
        viewModelScope.launch(block = LoadJobState(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun updateStatus(newStatus: String) {
        viewModelScope.launch(block = UpdateJobStatus(this, newStatus, null) as suspend CoroutineScope.() -> Unit)
    }

    fun saveChanges(data: Map<String, Any>) {
        viewModelScope.launch(block = SaveJobUpdate(this, data, null) as suspend CoroutineScope.() -> Unit)
    }

    fun deleteJob() {
        viewModelScope.launch(block = DeleteJobCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Flips isEditing in place; calling it twice restores the previous mode.
     */
    fun toggleEdit() {
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }
}
