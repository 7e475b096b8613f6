/*
 * Reads chat channels and messages and sends messages through LanberioApi, wrapping each reply in
 * a Result with a chat-specific fallback message.
 */
package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.model.ChatMessage
import com.lanberio.app.data.model.ChatMessagesResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ChatRepository @Inject constructor(private val api: LanberioApi) {

    /**
     * The channel list is unpaged and comes back as one list.
     */
    suspend fun getChannels(): Result<List<ChatChannel>> = apiCall("Failed to load channels") { api.getChatChannels() }

    /**
     * Paged by an opaque cursor instead of page and PAGE_SIZE; a null cursor leaves the parameter
     * off.
     */
    suspend fun getMessages(channelId: String, cursor: String? = null): Result<ChatMessagesResponse> =
        apiCall("Failed to load messages") { api.getChatMessages(channelId, cursor) }

    /** [data] holds "content" and "messageType". */
    suspend fun sendMessage(channelId: String, data: Map<String, Any?>): Result<ChatMessage> =
        apiCall("Failed to send message") { api.sendChatMessage(channelId, data) }
}
