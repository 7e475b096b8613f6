/*
 * Holds one job's fields as strings; only device may be null.
 */
package com.lanberio.app.data.model

data class ActiveJob(
    val id: String,
    val number: String,
    val customer: String,
    val device: String?,
    val status: String,
    val priority: String
)
