/*
 * Ptt channel member with online and speaking flags, both false by default.
 */
package com.lanberio.app.data.model

data class PttMember(
    val userId: String,
    val firstName: String,
    val lastName: String,
    val avatarUrl: String? = null,
    val isOnline: Boolean = false,
    val isSpeaking: Boolean = false,
) {
    /**
     * Trim removes the space left by an empty name, so firstName "Ann" with an empty lastName
     * gives "Ann".
     */
    val displayName: String get() = "$firstName $lastName".trim()
}
