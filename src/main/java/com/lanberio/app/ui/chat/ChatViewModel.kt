/*
 * Drives a chat screen from one StateFlow holding channels, the selected channel, its messages, a
 * paging cursor, draft text and list filters. Channels load at construction and again when leaving
 * a channel. Selecting a channel clears the message state, loads the first page and starts a
 * polling coroutine; that coroutine is cancelled on the next channel change, on leaving and when
 * the view model is cleared. Loading, paging, polling and sending are handed to helper classes
 * given this view model, while channel filtering is done locally from the current state.
 */
package com.lanberio.app.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.ChannelsLoader
import app.chat.ChatUiState
import app.chat.MessagePoller
import app.chat.MessageSender
import app.chat.MessagesLoader
import com.lanberio.app.data.model.ChatChannel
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
    val repository: ChatRepository
) : ViewModel() {

    /**
     * Public so the loader, poller and sender helpers that receive this view model can update it.
     */
    val _uiState = MutableStateFlow(ChatUiState(true, null, emptyList(), null, emptyList(), false, false, null, "", false, "", "ALL"))
    val uiState: StateFlow<ChatUiState> = _uiState.asStateFlow()

    private var pollingJob: Job? = null

    init {
        loadChannels()
    }

    fun loadChannels() {
        viewModelScope.launch {
            ChannelsLoader(this@ChatViewModel).run()
        }
    }

    private fun loadMessages(channelId: String, cursor: String? = null) {
        viewModelScope.launch {
            MessagesLoader(this@ChatViewModel, channelId, cursor).run()
        }
    }

    fun loadMoreMessages() {
        // Paging needs both a selected channel and a cursor; if either is null nothing loads, e.g.
        // right after selectChannel resets nextCursor to null.
        val channelId = _uiState.value.selectedChannel?.id ?: return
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
        // State is reset first so the previous channel's messages are cleared, then the first page
        // is requested with no cursor.
        loadMessages(channel.id)
        // startPolling cancels the previous channel's poller before launching, so only one polling
        // job is tracked.
        startPolling(channel.id)
    }

    fun clearSelectedChannel() {
        // Polling stops before the selection is cleared, and loadChannels then refreshes the list.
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
        // The draft is trimmed before the blank check, and the trimmed text is what gets sent;
        // with no selected channel the call does nothing.
        val text = _uiState.value.messageText.trim()
        val channel = _uiState.value.selectedChannel ?: return
        if (text.isBlank()) return

        viewModelScope.launch {
            MessageSender(this@ChatViewModel, text, channel).run()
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
        // A channel must pass both checks: the filter is "ALL" or matches its type ignoring case,
        // and the query is blank or a case-insensitive substring of its name; filter "group" with
        // query "ops" keeps type "GROUP" named "Ops team".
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
            MessagePoller(this@ChatViewModel, channelId).run()
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the poller; viewModelScope jobs are also cancelled when the view model is cleared.
        pollingJob?.cancel()
    }
}
