/*
 * Carries an item's id, name and SKU with its current and reorder quantities as doubles.
 */
package com.lanberio.app.data.model

data class LowStockItem(
    val id: String,
    val name: String,
    val sku: String,
    val current: Double,
    val reorder: Double
)
