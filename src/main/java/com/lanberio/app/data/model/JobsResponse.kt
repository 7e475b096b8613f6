/*
 * Pairs a list of workshop jobs with its pagination data; neither field has a default.
 */
package com.lanberio.app.data.model

data class JobsResponse(
    val jobs: List<WorkshopJob>,
    val pagination: Pagination
)
