/*
 * Pairs a supplier's id and name, used as an InventoryItem's preferred supplier.
 */
package com.lanberio.app.data.model

data class InventorySupplier(
    val id: String,
    val name: String
)
