/*
 * Holds the whole chat screen state as one immutable value. The loaders, sender and poller each
 * replace it with copy inside the view model's state update.
 */
package app.chat

import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.ChatMessage

data class ChatUiState(
    val isLoading: Boolean,
    val error: String?,
    val channels: List<ChatChannel>,
    val selectedChannel: ChatChannel?,
    val messages: List<ChatMessage>,
    val isLoadingMessages: Boolean,
    val hasMoreMessages: Boolean,
    val nextCursor: String?,
    val messageText: String,
    val isSending: Boolean,
    val searchQuery: String,
    val channelFilter: String
)
