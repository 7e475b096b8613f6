/*
 * Immutable quote line in which every field, id included, is nullable.
 */
package com.lanberio.app.data.model

/**
 * total is stored as given and is not computed from quantity and unitPrice.
 */
data class QuoteLineItem(
    val id: String?,
    val description: String?,
    val quantity: Double?,
    val unitPrice: Double?,
    val total: Double?,
    val type: String?
)
