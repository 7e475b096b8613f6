package com.lanberio.app.data.model

// Error response

data class ApiError(
    val error: String,
    val details: String?,
    val message: String?
)
