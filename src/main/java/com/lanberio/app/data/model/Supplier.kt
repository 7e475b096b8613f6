/*
 * A supplier record used by the supplier endpoints; only id and name are required.
 */
package com.lanberio.app.data.model

data class Supplier(
    val id: String,
    val name: String,
    val contactPerson: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val addressLine1: String? = null,
    val city: String? = null,
    val notes: String? = null,
    val bankName: String? = null,
    val accountNumber: String? = null,
    val createdAt: String? = null
)
