/*
 * Note author record with a derived display name.
 */
package com.lanberio.app.data.model

data class NoteAuthor(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val avatarUrl: String?,
    val name: String?,
) {
    /**
     * A non-null name wins; otherwise the non-null first and last names are joined with a space,
     * and if both are null the result is "Unknown".
     */
    val displayName: String
        get() = name ?: listOf(firstName, lastName).filterNotNull().joinToString(" ").ifEmpty { "Unknown" }
}
