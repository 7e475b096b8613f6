/*
 * Three revenue figures, each defaulting to 0.0 when omitted at construction.
 */
package com.lanberio.app.data.model

data class RevenueStats(
    val today: Double = 0.0,
    val month: Double = 0.0,
    val trend: Double = 0.0
)
