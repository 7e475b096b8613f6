package com.lanberio.app.ui.ptt

import android.app.Application
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.data.model.PttMember
import com.lanberio.app.data.ptt.PttAudioManager
import com.lanberio.app.data.ptt.PttServerMessage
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
import app.ptt.PttUiState
import javax.inject.Inject

/**
 * Holds the push-to-talk screen state: channel list, live channel membership, floor holder and
 * talk state, fed by the repository and by WebSocket events.
 */
@HiltViewModel
class PttViewModel @Inject constructor(
    private val repository: PttRepository,
    private val wsClient: PttWebSocketClient,
    private val audioManager: PttAudioManager,
    application: Application
) : AndroidViewModel(application) {

    private val _uiState = MutableStateFlow(PttUiState())
    val uiState: StateFlow<PttUiState> = _uiState.asStateFlow()

    // Channel for queuing incoming audio data to be played back
    private val audioPlaybackQueue = Channel<ByteArray>(Channel.BUFFERED)

    /**
     * Playback runs in its own coroutine on the IO dispatcher so that slow audio writes never
     * block the WebSocket collector; it lives until the view model scope is cancelled.
     */
    init {
        loadChannels()
        observeWebSocketEvents()
        // Yeh coroutine tab tak chalegi jab tak ViewModel zinda hai
        viewModelScope.launch(Dispatchers.IO) {
            // Channel se sabhi incoming audio packets ko receive karein
            for (audioData in audioPlaybackQueue) {
                 // Packets are played strictly in arrival order, one at a time.
                 audioManager.playAudio(audioData)
            }
        }
    }

    fun loadChannels() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            repository.getChannels().fold(
                onSuccess = { channels ->
                    _uiState.update { it.copy(channels = channels, isLoading = false) }
                },
                onFailure = { error ->
                    _uiState.update { it.copy(isLoading = false, message = error.message) }
                }
            )
        }
    }

    private fun observeWebSocketEvents() {
        viewModelScope.launch {
            wsClient.events.collect { message ->
                when (message) {
                    is PttServerMessage.Connected -> {
                        _uiState.update { it.copy(isConnected = true, channelName = message.channelName, members = message.members, onlineCount = message.members.size) }
                    }
                    is PttServerMessage.FloorGranted -> {
                        // Granting the floor here sets isTalking to false and starts playback, so
                        // this state tracks the current speaker rather than starting local
                        // recording.
                        _uiState.update { it.copy(speakingUserId = message.userId, speakingUserName = message.userName, isTalking = false) }
                        audioManager.startPlayback()
                    }
                    is PttServerMessage.FloorDenied -> {
                        // On denial, the current holder is shown as the speaker so the user can
                        // see who holds the floor.
                        _uiState.update { it.copy(isTalking = false, speakingUserId = message.holderId, speakingUserName = message.holderName) }
                    }
                    is PttServerMessage.FloorReleased -> {
                        _uiState.update { it.copy(speakingUserId = null, speakingUserName = null, isTalking = false) }
                    }
                    // BINARY audio data ko playback queue mein daalein
                    is PttServerMessage.AudioData -> {
                        // trySend does not suspend, so the event collector keeps running; if the
                        // buffer is full, the packet is dropped rather than delaying later events.
                        audioPlaybackQueue.trySend(message.data)
                    }
                    is PttServerMessage.UserJoined -> {
                        _uiState.update { state ->
                            val newMember = PttMember(message.userId, message.userName, message.avatarInitials)
                            // The server's onlineCount is used as is, not members.size, so the two
                            // can differ; a repeated join of the same user appends a duplicate
                            // member.
                            state.copy(onlineCount = message.onlineCount, members = state.members + newMember)
                        }
                    }
                    is PttServerMessage.UserLeft -> {
                        _uiState.update { state ->
                            state.copy(onlineCount = message.onlineCount, members = state.members.filter { it.userId != message.userId })
                        }
                    }
                    is PttServerMessage.ChatMessage -> { }
                    is PttServerMessage.ErrorMessage -> {
                        _uiState.update { it.copy(message = message.error, isTalking = false) }
                    }
                    is PttServerMessage.ConnectionStateChanged -> {
                        // Only DISCONNECTED clears the flag; other connection states leave
                        // isConnected untouched until a Connected message arrives.
                        if (message.state == PttWebSocketClient.ConnectionState.DISCONNECTED) {
                            _uiState.update { it.copy(isConnected = false) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Joins over REST first; the socket and the foreground service start only after the join
     * succeeds, using the wsUrl it returns. A null member list becomes empty.
     */
    fun connectToChannel(channel: PttChannel) {
        viewModelScope.launch {
            repository.joinChannel(channel.id).fold(
                onSuccess = { resp ->
                    _uiState.update { it.copy(activeChannelId = channel.id, channelName = channel.name, members = resp.members ?: emptyList()) }
                    wsClient.connect(resp.wsUrl)

                    // Foreground service shuru karein
                    val context = getApplication<Application>().applicationContext
                    val serviceIntent = Intent(context, PttService::class.java).apply {
                        action = PttService.ACTION_START
                        putExtra(PttService.EXTRA_CHANNEL_ID, channel.id)
                        putExtra(PttService.EXTRA_CHANNEL_NAME, channel.name)
                    }
                    ContextCompat.startForegroundService(context, serviceIntent)
                },
                onFailure = { error ->
                    _uiState.update { it.copy(message = error.message) }
                }
            )
        }
    }

    /**
     * Order matters: the floor is released while the socket is still open, then the socket and
     * audio are torn down, then the service is told to stop.
     */
    fun disconnect() {
        val context = getApplication<Application>()
        if (_uiState.value.isTalking) stopTalking()
        wsClient.disconnect()
        audioManager.release()

        // Foreground service band karein
        val serviceIntent = Intent(context, PttService::class.java).apply {
            action = "com.lanberio.app.PTT_STOP"
        }
        context.startService(serviceIntent)

        // Resets every channel field back to its idle defaults, including the 60-second talk
        // budget, then reloads the list so it reflects the left channel.
        _uiState.update { it.copy(activeChannelId = null, channelName = null, members = emptyList(), isConnected = false, isTalking = false, speakingUserId = null, onlineCount = 0, talkTimeRemaining = 60, talkTimeElapsed = 0, isReceiving = false) }
        loadChannels()
    }

    fun hasRecordPermission(): Boolean = audioManager.hasRecordPermission()

    /**
     * Without microphone permission, no floor request is sent and the user gets a message instead.
     */
    fun startTalking() {
        if (!audioManager.hasRecordPermission()) {
            _uiState.update { it.copy(message = "Microphone permission required") }
            return
        }
        wsClient.requestFloor()
    }

    /**
     * Also called from disconnect, so it must work while the socket is still connected.
     */
    fun stopTalking() {
        wsClient.releaseFloor()
        audioManager.stopRecording()
        _uiState.update { it.copy(isTalking = false) }
    }

    fun showCreateDialog() = _uiState.update { it.copy(showCreateDialog = true) }
    fun hideCreateDialog() = _uiState.update { it.copy(showCreateDialog = false, newChannelName = "", newChannelDescription = "") }
    fun updateNewChannelName(name: String) = _uiState.update { it.copy(newChannelName = name) }
    fun updateNewChannelDescription(desc: String) = _uiState.update { it.copy(newChannelDescription = desc) }

    fun createChannel() {
        val name = _uiState.value.newChannelName.trim()
        if (name.isBlank()) return
        viewModelScope.launch {
            repository.createChannel(name, _uiState.value.newChannelDescription).fold(
                onSuccess = { hideCreateDialog(); loadChannels() },
                onFailure = { error -> _uiState.update { it.copy(message = error.message) } }
            )
        }
    }

    fun deleteChannel(channelId: String) {
        viewModelScope.launch {
            repository.deleteChannel(channelId)
            loadChannels()
        }
    }

    fun clearMessage() { _uiState.update { it.copy(message = null) } }

    fun showMessage(msg: String) {
        _uiState.update { it.copy(message = msg) }
    }

    /**
     * Tears down the socket, audio and foreground service when the view model goes away.
     */
    override fun onCleared() {
        super.onCleared()
        disconnect()
    }
}
