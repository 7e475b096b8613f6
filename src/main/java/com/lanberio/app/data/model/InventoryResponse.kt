/*
 * Bundles one page of inventory items with optional category names and pagination.
 */
package com.lanberio.app.data.model

data class InventoryResponse(
    val items: List<InventoryItem>,
    val categories: List<String>?,
    val pagination: Pagination
)
