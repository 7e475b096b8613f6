/*
 * One page of quotes paired with its Pagination; neither may be null.
 */
package com.lanberio.app.data.model

data class QuotesResponse(
    val quotes: List<Quote>,
    val pagination: Pagination
)
