/*
 * Holds the state of one callout's detail screen in a single StateFlow and changes it in response
 * to UI actions. The callout id comes from the saved-state "id" argument. The callout and then its
 * notes load once at construction and again on retry. Status changes, notes, attachment uploads,
 * deletion and voice-note downloads each run in a coroutine. That coroutine calls a repository or
 * one of the imported callout helpers, and their results come back to the screen only through
 * uiState.
 */
package com.lanberio.app.ui.callouts

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.callout.CalloutDetailUiState
import app.ui.callout.VoicePlayFileLoader
import app.ui.callout.addTextNote
import app.ui.callout.loadNotes
import app.ui.callout.uploadAttachment
import app.ui.callout.updateStatus as updateStatusCoroutine
import com.lanberio.app.data.repository.CalloutNoteRepository
import com.lanberio.app.data.repository.CalloutRepository
import com.lanberio.app.data.repository.Result
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

@HiltViewModel
class CalloutDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @JvmField val repository: CalloutRepository,
    @JvmField val noteRepository: CalloutNoteRepository,
    @JvmField val okHttpClient: OkHttpClient,
    @JvmField val application: Application,
) : ViewModel() {

    /**
     * A missing "id" argument becomes an empty string, which is still passed to getCallout and
     * deleteCallout.
     */
    @JvmField
    val calloutId: String = savedStateHandle["id"] ?: ""

    /**
     * Every change goes through update. update applies its lambda to the latest value atomically,
     * so toggles and loads that run close together don't overwrite each other's fields.
     */
    @JvmField
    val _uiState = MutableStateFlow(CalloutDetailUiState())
    val uiState: StateFlow<CalloutDetailUiState> = _uiState.asStateFlow()

    init {
        loadCallout()
    }

    /**
     * Loads the callout, then its notes; a failed callout load keeps the notes already shown.
     */
    fun loadCallout() {
        viewModelScope.launch {
            // Clears the previous error before the request, so a retry that succeeds leaves no
            // stale message.
            _uiState.update { it.copy(isLoading = true, error = null) }
            // Success replaces the shown callout. Error keeps whatever callout was already shown
            // and only sets the message.
            when (val result = repository.getCallout(calloutId)) {
                is Result.Success -> _uiState.update { it.copy(isLoading = false, callout = result.data) }
                is Result.Error -> _uiState.update { it.copy(isLoading = false, error = result.message) }
                is Result.Loading -> {}
            }
            // Runs in the same coroutine after the callout request has finished, whatever its
            // outcome, so notes are requested even when the callout failed.
            loadNotes()
        }
    }

    fun retry() = loadCallout()

    fun toggleEdit() {
        _uiState.update { it.copy(isEditing = !it.isEditing) }
    }

    fun toggleStatusMenu() {
        _uiState.update { it.copy(showStatusDialog = !it.showStatusDialog) }
    }

    /**
     * The status menu offers these values in this order. startJob and stopJob send two of them
     * directly.
     */
    fun getCalloutStatuses(): List<String> =
        listOf("SCHEDULED", "EN_ROUTE", "ON_SITE", "IN_PROGRESS", "COMPLETED", "CANCELLED")

    fun updateStatus(status: String) {
        // Each call launches its own coroutine, so two quick selections run concurrently with no
        // fixed finishing order.
        viewModelScope.launch { updateStatusCoroutine(status) }
    }

    fun startJob() = updateStatus("IN_PROGRESS")

    fun stopJob() = updateStatus("COMPLETED")

    fun updateNoteText(text: String) {
        _uiState.update { it.copy(newNoteContent = text) }
    }

    fun updateNote(text: String) = updateNoteText(text)

    /**
     * A blank draft is not sent.
     */
    fun sendNote() {
        // Trimming means "  hi  " is sent as "hi", while "   " trims to empty and stops at the
        // blank check. The stored draft itself is not trimmed.
        val content = _uiState.value.newNoteContent.trim()
        if (content.isBlank()) return
        // The content was read before launching, so text typed after send is not part of this
        // note.
        viewModelScope.launch { addTextNote(content) }
    }

    fun deleteCallout() {
        viewModelScope.launch {
            // Success only sets isDeleted for the screen to react to. An error goes into the same
            // error field that loading uses.
            when (val result = repository.deleteCallout(calloutId)) {
                is Result.Success -> _uiState.update { it.copy(isDeleted = true) }
                is Result.Error -> _uiState.update { it.copy(error = result.message) }
                is Result.Loading -> {}
            }
        }
    }

    fun uploadFileAndCreateNote(file: File, type: String) {
        viewModelScope.launch { uploadAttachment(file, type) }
    }

    /**
     * Returns the local path of the downloaded voice note, or null when the download fails.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun downloadAudioFile(path: String?): String? =
        withContext(Dispatchers.IO, VoicePlayFileLoader(null, this, path) as suspend CoroutineScope.() -> String?)
}
