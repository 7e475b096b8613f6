package com.lanberio.app.data.model

// ── Requests ──────────────────────────────────────────────────────────────────
data class LoginRequest(
    val email: String,
    val password: String
)
