/*
 * Three callout counts, each defaulting to zero when not supplied.
 */
package com.lanberio.app.data.model

data class CalloutsStats(
    val today: Int = 0,
    val scheduled: Int = 0,
    val completed: Int = 0
)
