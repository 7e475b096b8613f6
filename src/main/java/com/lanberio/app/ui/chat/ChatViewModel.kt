package com.lanberio.app.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ChatUiState
import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.SendMessageRequest
import com.lanberio.app.data.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val repository: ChatRepository
) : ViewModel() {

    private val _uiState = MutableStateFlow(ChatUiState())
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    private var pollingJob: Job? = null

    init {
        loadChannels()
    }

    fun loadChannels() {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingChannels = true, error = null) }

            repository.getChannels().fold(
                onSuccess = { response ->
                    _uiState.update { state ->
                        state.copy(
                            isLoadingChannels = false,
                            channels = response.data ?: emptyList()
                        )
                    }
                },
                onFailure = { error ->
                    _uiState.update { state ->
                        state.copy(isLoadingChannels = false, error = error.message)
                    }
                }
            )
        }
    }

    private fun loadMessages(channelId: String, cursor: String? = null) {
        viewModelScope.launch {
            if (cursor == null) {
                _uiState.update { it.copy(isLoadingMessages = true) }
            }

            repository.getMessages(channelId, cursor).fold(
                onSuccess = { response ->
                    _uiState.update { state ->
                        val existing = if (cursor != null) state.messages else emptyList()
                        state.copy(
                            isLoadingMessages = false,
                            messages = existing + (response.data ?: emptyList()),
                            hasMoreMessages = response.pagination?.hasMore == true,
                            nextCursor = response.pagination?.nextCursor
                        )
                    }
                },
                onFailure = { error ->
                    _uiState.update { state ->
                        state.copy(isLoadingMessages = false, error = error.message)
                    }
                }
            )
        }
    }

    fun loadMoreMessages() {
        val channelId = _uiState.value.selectedChannel?.id ?: return
        // Paging stops silently when no channel is selected or the last page left no cursor.
        val cursor = _uiState.value.nextCursor ?: return
        loadMessages(channelId, cursor)
    }

    fun selectChannel(channel: ChatChannel) {
        _uiState.update {
            it.copy(
                selectedChannel = channel,
                messages = emptyList(),
                isLoadingMessages = true,
                hasMoreMessages = false,
                nextCursor = null
            )
        }
        // The state is cleared before loading and polling start, so results for the old channel
        // are never shown under the new one.
        loadMessages(channel.id)
        startPolling(channel.id)
    }

    fun clearSelectedChannel() {
        // Polling is cancelled first so a pending poll cannot write messages back after the list
        // is emptied.
        pollingJob?.cancel()
        _uiState.update {
            it.copy(selectedChannel = null, messages = emptyList(), messageText = "")
        }
        loadChannels()
    }

    fun updateMessageText(text: String) {
        _uiState.update { it.copy(messageText = text) }
    }

    fun sendMessage() {
        val text = _uiState.value.messageText.trim()
        val channel = _uiState.value.selectedChannel ?: return
        if (text.isBlank()) return

        viewModelScope.launch {
            // The input is cleared at once, before the request returns; if sending fails the typed
            // text is not restored.
            _uiState.update { it.copy(isSending = true, messageText = "") }

            repository.sendMessage(SendMessageRequest(channel.id, text)).fold(
                onSuccess = { response ->
                    _uiState.update { state ->
                        val msg = response.data
                        // A success with no message body leaves the list as it was.
                        val newMessages = if (msg != null) {
                            state.messages + msg
                        } else {
                            state.messages
                        }
                        state.copy(isSending = false, messages = newMessages)
                    }
                },
                onFailure = { error ->
                    _uiState.update { state ->
                        state.copy(isSending = false, error = "Failed to send: ${error.message}")
                    }
                }
            )
        }
    }

    fun filterChannels(filter: String) {
        _uiState.update { it.copy(channelFilter = filter) }
    }

    fun searchChannels(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
    }

    fun getFilteredChannels(): List<ChatChannel> {
        val state = _uiState.value
        return state.channels.filter { channel ->
            val typeMatch = state.channelFilter == "ALL" ||
                    channel.type.equals(state.channelFilter, ignoreCase = true)
            val searchMatch = state.searchQuery.isBlank() ||
                    channel.name.contains(state.searchQuery, ignoreCase = true)
            typeMatch && searchMatch
        }
    }

    private fun startPolling(channelId: String) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch {
            // This job waits once and fetches once; it does not repeat, so later refreshes depend
            // on startPolling being called again.
            delay(3000)
            val currentChannelId = _uiState.value.selectedChannel?.id
            val isSending = _uiState.value.isSending
            // The poll skips its single fetch if the user has left or switched channel during the
            // delay, or while a send is in flight, so a stale page cannot be merged into another
            // channel or race the sent message.
            if (currentChannelId == null || currentChannelId != channelId || isSending) return@launch

            repository.getMessages(channelId, null).fold(
                onSuccess = { response ->
                    val newMessages = response.data ?: emptyList()
                    _uiState.update { state ->
                        if (newMessages.isNotEmpty()) {
                            // A poll refetches the first page and appends it; distinctBy keeps the
                            // first copy of each id, so messages already shown keep their place
                            // and only unseen ones are added at the end.
                            val allMessages = (state.messages + newMessages).distinctBy { it.id }
                            state.copy(messages = allMessages)
                        } else {
                            state
                        }
                    }
                },
                onFailure = { }
            )
        }
    }

    override fun onCleared() {
        super.onCleared()
        pollingJob?.cancel()
    }
}
