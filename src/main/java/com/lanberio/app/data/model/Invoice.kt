/*
 * Holds an invoice's amounts, customer and line items, and derives the unpaid balance from them.
 */
package com.lanberio.app.data.model

data class Invoice(
    val id: String,
    val invoiceNumber: String,
    val status: String,
    val customer: InvoiceCustomer?,
    val issueDate: String?,
    val dueDate: String?,
    val subtotal: Double?,
    val taxAmount: Double?,
    val total: Double?,
    val amountPaid: Double?,
    val notes: String? = null,
    val lineItems: List<InvoiceLineItem>? = null
) {
    /**
     * A missing total or amountPaid counts as 0.0, so total 100.0 with amountPaid null gives
     * 100.0; overpayment gives a negative value.
     */
    val balanceDue: Double get() = (total ?: 0.0) - (amountPaid ?: 0.0)
}
