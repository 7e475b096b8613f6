/*
 * Immutable customer summary nested in a Quote; only email may be null.
 */
package com.lanberio.app.data.model

data class QuoteCustomer(
    val id: String,
    val displayName: String,
    val email: String?
)
