/*
 * Immutable note linked to a callout by calloutId; content, attachment, isInternal flag and author
 * may all be null.
 */
package com.lanberio.app.data.model

data class CalloutNote(
    val id: String,
    val calloutId: String,
    val authorId: String?,
    val type: String,
    val content: String?,
    val attachmentUrl: String?,
    val isInternal: Boolean?,
    val author: NoteAuthor?,
    val createdAt: String?,
    val updatedAt: String?
)
