/*
 * Holds the page number and size, plus total item and page counts, for paged results.
 */
package com.lanberio.app.data.model

data class Pagination(
    val page: Int,
    val limit: Int,
    val total: Int,
    val totalPages: Int,
)
