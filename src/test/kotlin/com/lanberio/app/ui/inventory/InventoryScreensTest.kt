/*
 * Drives the inventory list, detail and form screens of the running app under Robolectric. Rows
 * are put straight into the backend's inventory store, and each test then checks what the screens
 * show and what they write back to that store. Every test reaches the list through openInventory,
 * which signs in and goes More > Inventory. The PrintRecorder shadow captures print jobs, so
 * printSticker can return their names.
 */
package com.lanberio.app.ui.inventory

import com.lanberio.app.AppScreen
import com.lanberio.app.ui.workshop.PrintRecorder
import com.lanberio.app.ui.workshop.printSticker
import com.lanberio.app.withApp
import com.lanberio.stubs.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrintRecorder::class])
class InventoryScreensTest {

    /**
     * Extra pairs go into the row as given, so a test sets only the fields it needs; the returned
     * id is whatever the store put under "id" in the row it added.
     */
    private fun AppScreen.addItem(name: String, sku: String, vararg fields: Pair<String, Any?>) =
        backend.inventory.add(json("name" to name, "sku" to sku, *fields))["id"] as String

    private fun AppScreen.openInventory() {
        signIn()
        click("More")
        click("Inventory")
        // Only the list itself shows the search placeholder, so later steps never act on the More
        // menu by mistake.
        waitFor("Search inventory...")
    }

    @Test
    fun listSearchesPagesAndOpensItemsAndTheForm() = withApp { app ->
        (1..20).forEach { app.addItem("Screw %02d".format(it), "SCR-%02d".format(it), "quantityOnHand" to 100.0) }
        // With the 20 screws this makes 21 rows, one more than a page; Screw 01, added first, is
        // the oldest and so the only row left for page 2.
        app.addItem("Phone Battery", "BAT-01", "category" to "Parts", "quantityOnHand" to 2.0, "sellingPrice" to 349.5)
        app.openInventory()
        // Page 1 holds the 20 newest; the loader at its end fetches page 2.
        app.waitFor("20 items")
        app.scrollTo(20)
        app.waitFor("21 items")
        app.waitFor("Screw 01")
        app.type("Search inventory...", "battery")
        // A count of one still reads "items".
        app.waitFor("1 items")
        // The 349.5 selling price is shown with the R prefix and two decimals.
        app.waitFor("R 349.50")
        app.click("Clear")
        // Clearing the query reloads from page 1, so the count falls back to 20 rather than
        // keeping 21.
        app.waitFor("20 items")
        app.click("Phone Battery")
        app.waitFor("Item Details")
        app.click("Back")
        app.click("New Item")
        app.waitFor("Item Name *")
    }

    @Test
    fun detailShowsItsSectionsEditsPrintsTheBarcodeAndDeletes() = withApp { app ->
        val id = app.addItem("Phone Battery", "BAT-01", "barcode" to "4006381333931", "category" to "Parts", "costPrice" to 200.0,
            "sellingPrice" to 250.0, "taxRate" to 15.0, "quantityOnHand" to 3.0, "reorderLevel" to 5.0)
        app.openInventory()
        app.click("Phone Battery")
        // Stock of 3 under the reorder level of 5 is what raises the Low Stock badge.
        app.waitFor("Low Stock")
        app.waitFor("4006381333931")
        app.waitFor("R 200.00")
        // Cost 200 and price 250 give (250 - 200) / 200 = 25.0%.
        app.waitFor("25.0%")
        app.waitFor("Reorder Level")

        app.click("Edit")
        // 12 is above the reorder level of 5, so the badge must go once this is saved.
        app.type("Quantity On Hand", "12")
        app.type("Selling Price (R)", "275")
        app.click("Save")
        app.waitFor("R 275.00")
        app.waitGone("Low Stock")
        // The quantity is stored as the number 12.0, not as the typed text.
        assertEquals(12.0, app.backend.inventory.rows.getValue(id)["quantityOnHand"])

        // The print job is named after the SKU, not the barcode.
        assertEquals(listOf("Barcode-BAT-01"), app.printSticker("Print Barcode Sticker"))
        // The predicate reports whether the item's row is still in the backend.
        app.deleteAfterCancelling("Are you sure") { id in app.backend.inventory.rows }
        app.waitFor("Search inventory...")
    }

    @Test
    fun createNeedsANameAndReturnsToTheList() = withApp { app ->
        app.openInventory()
        app.click("New Item")
        assertFalse(app.enabled("Create Item"))
        // A name of spaces only counts as no name.
        app.type("Item Name *", "   ")
        assertFalse(app.enabled("Create Item"))
        app.type("Item Name *", "HDMI Cable")
        app.type("SKU", "CAB-HDMI")
        app.type("Selling Price (R)", "89.9")
        // An unparsable quantity does not block creation; it is left out of the stored row rather
        // than saved as zero.
        app.type("Quantity On Hand", "abc")
        assertTrue(app.enabled("Create Item"))
        app.click("Create Item")
        app.waitFor("Search inventory...")
        app.waitFor("HDMI Cable")
        val row = app.backend.inventory.rows.values.single()
        assertEquals(89.9, row["sellingPrice"])
        assertFalse("quantityOnHand" in row)
        // The list the form opened took the place of the one it came from: Back leaves Inventory.
        app.back()
        app.waitGone("Search inventory...")
        // Back reaches the More menu, which lists Suppliers.
        app.waitFor("Suppliers")
    }

    @Test
    fun failuresShowTheirMessage() = withApp { app ->
        val id = app.addItem("Old Stock", "OLD-1")
        app.openInventory()
        // An item gone from the backend: the error replaces the detail, with Retry.
        app.backend.inventory.remove(id)
        app.click("Old Stock")
        app.waitFor("Not found")
        app.waitFor("Retry")
        app.click("Back")
        // The top-bar Save does not wait for a name; the backend refuses the item and the form says so.
        app.click("New Item")
        app.click("Save")
        app.waitFor("Failed to create item")
        // The refused create stored nothing.
        assertTrue(app.backend.inventory.rows.isEmpty())
        app.click("Back")
        // System back leaves the list, so More has to be opened again.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.click("More")
        // The backend is stopped before Inventory is opened, so the list's first load fails.
        app.backend.stop()
        app.click("Inventory")
        app.waitFor("Failed to connect")
    }
}
