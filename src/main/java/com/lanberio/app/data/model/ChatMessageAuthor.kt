/*
 * Author details shown with a chat message.
 */
package com.lanberio.app.data.model

data class ChatMessageAuthor(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val role: String?
) {
    /**
     * Joins the non-null name parts with a space, so firstName "Ana" with no lastName gives "Ana",
     * and with both null it falls back to "User".
     */
    val displayName: String get() = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { "User" }
}
