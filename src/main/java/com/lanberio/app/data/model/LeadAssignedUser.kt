/*
 * Names an assigned user by id and optional name parts.
 */
package com.lanberio.app.data.model

data class LeadAssignedUser(
    val id: String,
    val firstName: String?,
    val lastName: String?
) {
    /**
     * Nulls are skipped, so when both names are null this is an empty string.
     */
    val displayName: String
        get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
