/*
 * Holds one stock item's fields; every field except id, sku and name may be null, so readers must
 * handle missing values.
 */
package com.lanberio.app.data.model

data class InventoryItem(
    val id: String,
    val sku: String,
    val barcode: String?,
    val name: String,
    val description: String?,
    val category: String?,
    val type: String?,
    val costPrice: Double?,
    val sellingPrice: Double?,
    val taxRate: Double?,
    val quantityOnHand: Double?,
    val reorderLevel: Double?,
    val isActive: Boolean?,
    val imageUrl: String?,
    val preferredSupplier: InventorySupplier?,
    val createdAt: String?
)
