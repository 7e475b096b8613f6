/*
 * Attachment metadata in which every field is nullable, including id.
 */
package com.lanberio.app.data.model

data class ChatAttachment(
    val id: String?,
    val fileName: String?,
    val fileUrl: String?,
    val fileType: String?,
    val fileSize: Long?
)
