/*
 * Immutable quote record holding status, customer, amounts, line items and timestamps; only id and
 * status are non-null.
 */
package com.lanberio.app.data.model

/**
 * Amounts are stored as given, and nothing here checks that total equals subtotal plus taxAmount.
 */
data class Quote(
    val id: String,
    val quoteNumber: String?,
    val status: String,
    val customerId: String?,
    val customer: QuoteCustomer?,
    val jobId: String?,
    val validUntil: String?,
    val expiryDate: String?,
    val subtotal: Double?,
    val taxAmount: Double?,
    val total: Double?,
    val notes: String?,
    val reference: String?,
    val lineItems: List<QuoteLineItem>?,
    val createdAt: String?,
    val updatedAt: String?
)
