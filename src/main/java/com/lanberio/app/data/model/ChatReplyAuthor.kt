/*
 * Names the author of a quoted message.
 */
package com.lanberio.app.data.model

data class ChatReplyAuthor(val id: String, val firstName: String?, val lastName: String?) {
    /**
     * Unlike ChatMessageAuthor, this gives an empty string when both names are null.
     */
    val displayName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
