/*
 * Immutable record of one channel member's id, display name and speaking state, built from the
 * server's participant and current-speaker JSON.
 */
package com.lanberio.app.data.ptt

data class PttParticipantInfo(
        val userId: String,
        val userName: String,
        val isSpeaking: Boolean = false
)
