/*
 * Holds one payment record with its amount, plan, method, reference, notes and covered period.
 */
package com.lanberio.app.data.model

data class TenantPayment(
    val id: String,
    val amount: Double,
    val plan: String?,
    val paymentMethod: String?,
    val reference: String?,
    val notes: String?,
    val periodStart: String?,
    val periodEnd: String?,
    val createdAt: String?
)
