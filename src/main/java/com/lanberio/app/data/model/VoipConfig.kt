/*
 * Immutable VoIP settings record in which only enabled is required, so every other field may be
 * null and readers must handle it.
 */
package com.lanberio.app.data.model

data class VoipConfig(
    val enabled: Boolean,
    val provider: String?,
    val sipServer: String?,
    val sipPort: Int?,
    val wsPort: Int?,
    val sipUsername: String?,
    val sipPassword: String?,
    val sipDomain: String?,
    val defaultCallerId: String?,
    val callRecordingEnabled: Boolean?,
    val autoLogCalls: Boolean?,
    val incomingCallsEnabled: Boolean?,
)
