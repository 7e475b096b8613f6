/*
 * Holds one chat message in a channel, with optional author, reply target, voice note and
 * attachments; every field except id and channelId may be null.
 */
package com.lanberio.app.data.model

data class ChatMessage(
    val id: String,
    val channelId: String,
    val authorId: String?,
    val content: String?,
    val messageType: String?,
    val voiceNoteUrl: String?,
    val voiceNoteDuration: Int?,
    val isEdited: Boolean?,
    val author: ChatMessageAuthor?,
    val replyTo: ChatReplyTo?,
    val attachments: List<ChatAttachment>?,
    val createdAt: String?,
    val updatedAt: String?
)
