/*
 * Invoice outstanding and overdue amounts plus a count, each defaulting to zero when omitted.
 */
package com.lanberio.app.data.model

data class InvoiceStats(
    val outstanding: Double = 0.0,
    val overdue: Double = 0.0,
    val count: Int = 0
)
