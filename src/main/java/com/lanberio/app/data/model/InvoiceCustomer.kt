/*
 * Customer record for invoices; email is required but may be null, and phone defaults to null.
 */
package com.lanberio.app.data.model

data class InvoiceCustomer(
    val id: String,
    val displayName: String,
    val email: String?,
    val phone: String? = null
)
