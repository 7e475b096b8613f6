/*
 * Holds a technician's id and optional first and last names.
 */
package com.lanberio.app.data.model

data class CalloutTechnician(
    val id: String,
    val firstName: String?,
    val lastName: String?
) {
    /**
     * Joins only non-null parts, so both null gives an empty string.
     */
    val displayName: String get() = listOf(firstName, lastName).filterNotNull().joinToString(" ")
}
