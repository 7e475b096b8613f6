/*
 * Line item with every field nullable and defaulting to null; total is stored as given, not
 * computed from quantity and unitPrice.
 */
package com.lanberio.app.data.model

data class InvoiceLineItem(
    val id: String? = null,
    val description: String? = null,
    val quantity: Double? = null,
    val unitPrice: Double? = null,
    val total: Double? = null,
    val type: String? = null
)
