/*
 * Immutable user record with derived name properties, none of them validated.
 */
package com.lanberio.app.data.model

data class User(
    val id: String,
    val email: String,
    val firstName: String?,
    val lastName: String?,
    val role: String,
    val avatarUrl: String?
) {
    /**
     * Joins the non-null name parts with one space and falls back to email only when the result is
     * empty, as when both are null.
     */
    val displayName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ").ifEmpty { email }

    val fullName: String
        get() = displayName
}
