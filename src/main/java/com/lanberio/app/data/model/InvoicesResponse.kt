/*
 * Pairs a list of invoices with its pagination data; neither field has a default.
 */
package com.lanberio.app.data.model

data class InvoicesResponse(
    val invoices: List<Invoice>,
    val pagination: Pagination
)
