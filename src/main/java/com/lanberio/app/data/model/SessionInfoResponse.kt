package com.lanberio.app.data.model

/** The account's security details shown on the security settings screen. */
data class SessionInfoResponse(
    val lastLoginAt: String?,
    val accountCreated: String?,
    val twoFactorEnabled: Boolean = false
)
