/*
 * Tests InventoryRepository search, categories, update, delete and required fields. The create
 * helper fixes the prices and a quantity of 4 under reorder level 5.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.InventoryRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class InventoryRepositoryTest : RepositoryTest() {
    private val inventory by lazy { InventoryRepository(api) }
    private fun create(name: String, sku: String, category: String) = run {
        inventory.createItem(mapOf("name" to name, "sku" to sku, "category" to category, "costPrice" to 10, "sellingPrice" to 25, "quantityOnHand" to 4, "reorderLevel" to 5))
    }.ok()

    @Test
    fun searchAndCategories() {
        create("HDMI cable", "CAB-1", "Cables")
        create("Screen protector", "SCR-1", "Accessories")
        // Search narrows the items to the HDMI cable, yet categories still lists both categories,
        // alphabetically rather than in creation order.
        val cables = run { inventory.getInventory(search = "cab") }.ok()
        assertEquals(listOf("HDMI cable"), cables.items.map { it.name })
        assertEquals(listOf("Accessories", "Cables"), cables.categories)
        assertEquals(2, run { inventory.getInventory() }.ok().pagination.total)
    }

    @Test
    fun createUpdateDeleteAndRequiredFields() {
        val item = create("HDMI cable", "CAB-1", "Cables")
        // Integer inputs come back as doubles, such as quantity 4 as 4.0.
        assertEquals(4.0 to 25.0, item.quantityOnHand to item.sellingPrice)
        assertEquals(12.0, run { inventory.updateItem(item.id, mapOf("quantityOnHand" to 12)) }.ok().quantityOnHand)
        // Creating without sku is refused with 400 naming the field.
        run { inventory.createItem(mapOf("name" to "No sku")) }.failsWith(400, "Required: sku")
        run { inventory.deleteItem(item.id) }.ok()
        run { inventory.getItem(item.id) }.failsWith(404, "Not found")
    }
}
