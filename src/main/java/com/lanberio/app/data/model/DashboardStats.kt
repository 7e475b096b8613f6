/*
 * Every stats group is nullable and defaults to null, so any group may be absent.
 */
package com.lanberio.app.data.model

data class DashboardStats(
    val customers: CustomerStats? = null,
    val revenue: RevenueStats? = null,
    val jobs: JobsStats? = null,
    val callouts: CalloutsStats? = null,
    val invoices: InvoiceStats? = null
)
