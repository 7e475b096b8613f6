/*
 * Job counts for three states, each defaulting to zero when omitted.
 */
package com.lanberio.app.data.model

data class JobsStats(
    val active: Int = 0,
    val awaitingParts: Int = 0,
    val readyForCollection: Int = 0
)
