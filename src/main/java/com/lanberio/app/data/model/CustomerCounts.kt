/*
 * Holds three per-customer counts, each nullable so a missing count stays distinct from zero.
 */
package com.lanberio.app.data.model

data class CustomerCounts(
    val workshopJobs: Int?,
    val invoices: Int?,
    val callouts: Int?
)
