/*
 * Technician record with a display name built from the optional name parts.
 */
package com.lanberio.app.data.model

data class JobTechnician(
    val id: String,
    val firstName: String?,
    val lastName: String?
) {
    /**
     * Skips null parts and joins the rest with a space: ("A", "B") gives "A B", (null, "B") gives
     * "B".
     */
    val displayName: String get() = listOfNotNull(firstName, lastName).joinToString(" ")
}
