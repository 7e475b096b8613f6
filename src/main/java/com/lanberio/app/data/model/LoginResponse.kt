package com.lanberio.app.data.model

// ── Responses ─────────────────────────────────────────────────────────────────
data class LoginResponse(
    val message: String? = null,
    val token: String,
    val user: User,
    val tenant: Tenant
)
