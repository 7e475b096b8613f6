/*
 * Summarizes the message a reply points to, with its optional content and author.
 */
package com.lanberio.app.data.model

data class ChatReplyTo(
    val id: String,
    val content: String?,
    val author: ChatReplyAuthor?
)
