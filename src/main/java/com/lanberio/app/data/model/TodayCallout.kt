/*
 * Holds a callout summary with required number, customer and status, and optional address, time
 * and technician.
 */
package com.lanberio.app.data.model

data class TodayCallout(
    val id: String,
    val number: String,
    val customer: String,
    val address: String?,
    val time: String?,
    val status: String,
    val technician: String?
)
