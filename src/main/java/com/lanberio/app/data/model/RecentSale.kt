/*
 * Immutable sale entry whose five fields are all required, with time kept as text.
 */
package com.lanberio.app.data.model

data class RecentSale(
    val id: String,
    val customer: String,
    val amount: Double,
    val type: String,
    val time: String
)
