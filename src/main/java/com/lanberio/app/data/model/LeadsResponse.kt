/*
 * Pairs one page of leads with its Pagination details.
 */
package com.lanberio.app.data.model

data class LeadsResponse(
    val leads: List<Lead>,
    val pagination: Pagination
)
