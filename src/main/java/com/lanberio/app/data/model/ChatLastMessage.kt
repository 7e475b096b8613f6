/*
 * Message summary where only id is required; author may be absent.
 */
package com.lanberio.app.data.model

data class ChatLastMessage(
    val id: String,
    val content: String?,
    val messageType: String?,
    val createdAt: String?,
    val author: ChatMessageAuthor?
)
