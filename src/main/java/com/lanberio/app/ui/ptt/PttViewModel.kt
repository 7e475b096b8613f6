/*
 * Holds the push-to-talk screen state in one StateFlow and turns user actions into socket, audio
 * and service calls. Creating the view model loads channels, starts an event observer and starts
 * an audio playback loop. Each of these gets the view model itself, so they share _uiState,
 * wsClient, audioManager and audioPlaybackQueue. Talking goes through floor requests on wsClient,
 * while disconnect closes the socket, releases audio, stops PttService and resets the channel
 * fields. onCleared runs the same teardown.
 */
package com.lanberio.app.ui.ptt

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.data.model.PttMember
import com.lanberio.app.data.ptt.PttAudioManager
import com.lanberio.app.data.ptt.PttWebSocketClient
import com.lanberio.app.data.repository.PttRepository
import com.lanberio.app.service.PttService
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ptt.AudioPlaybackEffect
import app.ptt.CreateChannelSuspend
import app.ptt.DeleteChannelSuspend
import app.ptt.JoinChannelSuspend
import app.ptt.LoadChannelsSuspend
import app.ptt.PttEventObserver
import app.ptt.PttUiState
import javax.inject.Inject

@HiltViewModel
class PttViewModel @Inject constructor(
    val repository: PttRepository,
    val wsClient: PttWebSocketClient,
    val audioManager: PttAudioManager,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Every field is passed by position, so the argument order must match the PttUiState
     * constructor exactly.
     */
    val _uiState = MutableStateFlow(PttUiState(false, null, emptyList(), null, null, false, false, null, emptyList(), null, 0, 60, 0, false, false, "", "", null))
    val uiState: StateFlow<PttUiState> = _uiState.asStateFlow()

    // Channel for queuing incoming audio data to be played back
    val audioPlaybackQueue = Channel<ByteArray>(Channel.BUFFERED)

    /**
     * Kotlin runs property initializers and init blocks in the order they appear, and
     * viewModelScope may start a launch immediately. Because of this, _uiState and
     * audioPlaybackQueue must stay declared above this block, since the helpers started here read
     * them.
     */
    init {
        loadChannels()
        observeWebSocketEvents()
        // Yeh coroutine tab tak chalegi jab tak ViewModel zinda hai
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on Dispatchers.IO so that playback work stays off the main thread, and it is
            // cancelled together with viewModelScope.
            AudioPlaybackEffect(this@PttViewModel).run()
        }
    }

    fun loadChannels() {
        viewModelScope.launch {
            LoadChannelsSuspend()
        }
    }

    private fun observeWebSocketEvents() {
        viewModelScope.launch {
            PttEventObserver(this@PttViewModel).observeEvents()
        }
    }

    /**
     * Joins over REST first; the socket and the foreground service start only after the join
     * succeeds.
     */
    fun connectToChannel(channel: PttChannel) {
        viewModelScope.launch {
            JoinChannelSuspend(channel)
        }
    }

    // Captured microphone frames go out over the socket as binary frames.
    fun handleAudioCaptured(data: ByteArray) {
        wsClient.sendAudio(data)
    }

    fun disconnect() {
        val context = getApplication<Application>()
        // The floor is released before wsClient.disconnect so that the release and any queue
        // cancel can still go out over the open socket.
        if (_uiState.value.isTalking) stopTalking()
        wsClient.disconnect()
        audioManager.release()

        // Foreground service band karein
        val serviceIntent = Intent(context, PttService::class.java).apply {
            // PttService is stopped by delivering this action through startService, so the service
            // handles its own shutdown when it receives the intent.
            action = "com.lanberio.app.PTT_STOP"
        }
        context.startService(serviceIntent)

        // Clears every channel-related field, including talkRemaining back to 60 and talkElapsed
        // to 0. The channel list and dialog fields are kept.
        _uiState.update { it.copy(activeChannelId = null, activeChannelName = null, participants = emptyList(), isConnected = false, isTalking = false, currentSpeaker = null, talkRemaining = 60, talkElapsed = 0) }
        // Reloads the list after leaving, so the channel screen shows current data.
        loadChannels()
    }

    fun hasRecordPermission(): Boolean = audioManager.hasRecordPermission()

    fun startTalking() {
        // Without microphone permission no floor request is sent, and the user only sees the
        // message.
        if (!audioManager.hasRecordPermission()) {
            _uiState.update { it.copy(message = "Microphone permission required") }
            return
        }
        // This sends only the floor request. It neither starts recording nor sets isTalking.
        wsClient.requestFloor()
    }

    fun stopTalking() {
        // A request still waiting in the queue is withdrawn, so the floor is not taken once the button is up.
        if (_uiState.value.isInQueue) wsClient.cancelQueue()
        // The floor is released and recording stopped even if talking never began, so calling this
        // twice only repeats these calls.
        wsClient.releaseFloor()
        audioManager.stopRecording()
        _uiState.update { it.copy(isTalking = false) }
    }

    fun showCreateDialog() = _uiState.update { it.copy(showCreateDialog = true) }
    /**
     * Hiding the dialog also drops the draft name and description, so reopening it starts empty.
     */
    fun hideCreateDialog() = _uiState.update { it.copy(showCreateDialog = false, newChannelName = "", newChannelDescription = "") }
    fun updateNewChannelName(name: String) = _uiState.update { it.copy(newChannelName = name) }
    fun updateNewChannelDescription(desc: String) = _uiState.update { it.copy(newChannelDescription = desc) }

    fun createChannel() {
        val name = _uiState.value.newChannelName.trim()
        // Whitespace-only names are ignored with no message, and the trimmed name is what gets
        // created.
        if (name.isBlank()) return
        viewModelScope.launch {
            CreateChannelSuspend(name)
        }
    }

    fun deleteChannel(channelId: String) {
        viewModelScope.launch {
            DeleteChannelSuspend(channelId)
        }
    }

    fun clearMessage() { _uiState.update { it.copy(message = null) } }

    fun showMessage(msg: String) {
        _uiState.update { it.copy(message = msg) }
    }

    /**
     * Clearing the view model runs the full disconnect, which includes sending the stop action to
     * PttService.
     */
    override fun onCleared() {
        super.onCleared()
        disconnect()
    }
}
