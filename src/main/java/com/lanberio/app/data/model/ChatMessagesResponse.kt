/*
 * One page of channel messages, with an optional flag and cursor for loading more.
 */
package com.lanberio.app.data.model

data class ChatMessagesResponse(
    val messages: List<ChatMessage>,
    val hasMore: Boolean?,
    val nextCursor: String?
)
