/*
 * Describes a Ptt channel: its creator, members, counts and current speaker; every field except id
 * and name has a default.
 */
package com.lanberio.app.data.model

data class PttChannel(
    val id: String,
    val name: String,
    val description: String? = null,
    val createdBy: PttChannelCreator? = null,
    val memberCount: Int = 0,
    val members: List<PttMember> = emptyList(),
    val activeParticipants: Int = 0,
    val currentSpeaker: PttSpeaker? = null,
    val createdAt: String? = null,
)
