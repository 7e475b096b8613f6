/*
 * Customer totals used by DashboardStats; both counts default to zero when omitted.
 */
package com.lanberio.app.data.model

data class CustomerStats(
    val total: Int = 0,
    val newThisMonth: Int = 0
)
