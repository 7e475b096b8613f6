/*
 * Job customer record; phone is nullable but, unlike InvoiceCustomer, has no default.
 */
package com.lanberio.app.data.model

data class JobCustomer(
    val id: String,
    val displayName: String,
    val phone: String?
)
