/*
 * Wraps a list of callouts together with its pagination data.
 */
package com.lanberio.app.data.model

data class CalloutsResponse(val callouts: List<Callout>, val pagination: Pagination)
