/*
 * Drives the supplier screens through Robolectric against the in-memory backend: list, search,
 * paging, the detail's call and email intents, edit, delete, create and failures. Every test
 * starts from openSuppliers, which seeds 22 suppliers, walks More then Suppliers and returns the
 * id of the one fully detailed supplier. Steps find views by visible text, and results are checked
 * both on screen and in the backend's supplier rows, which tests also change to cause errors.
 */
package com.lanberio.app.ui.suppliers

import android.content.Intent
import android.net.Uri
import com.lanberio.app.AppScreen
import com.lanberio.app.withApp
import com.lanberio.stubs.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupplierScreensTest {

    /** 21 plain suppliers, then "Bolt Traders" with full details, which lists first. */
    private fun AppScreen.openSuppliers(): String {
        (1..21).forEach { backend.suppliers.add(json("name" to "Supplier %02d".format(it))) }
        // add gives back the stored row, so its generated id can be read below and later used to
        // check or remove this supplier in the backend.
        val bolt = backend.suppliers.add(json("name" to "Bolt Traders", "contactPerson" to "Naledi Khumalo", "email" to "orders@bolt.test",
            "phone" to "+27315550199", "addressLine1" to "4 Dock Rd", "city" to "Durban", "bankName" to "Ubank", "accountNumber" to "123456789"))
        // Seeding comes before the screen opens, so its first fetch already holds all 22 rows.
        signIn()
        click("More")
        click("Suppliers")
        waitFor("Search suppliers...")
        return bolt["id"] as String
    }

    @Test
    fun listSearchesPagesAndOpensDetail() = withApp { app ->
        app.openSuppliers()
        app.waitFor("Bolt Traders")
        app.click("New Supplier")
        app.waitFor("Create Supplier")
        app.click("Back")
        // Page 1 holds 20 suppliers; scrolling to the loader after them fetches page 2.
        app.scrollTo(20)
        app.scrollTo(21)
        // With Bolt Traders first, Suppliers 21 down to 02 fill page 1's 20 places, so Supplier 01
        // shows only once page 2 arrives.
        app.waitFor("Supplier 01")
        // The lower-case query finds Bolt Traders through its contact person field and matches
        // none of the numbered suppliers, so their rows leave the list.
        app.type("Search suppliers...", "naledi")
        app.waitGone("Supplier 0")
        app.click("Bolt Traders")
        app.waitFor("Supplier Details")
        app.waitFor("4 Dock Rd")
        app.waitFor("123456789")
    }

    @Test
    fun detailContactsEditsAndDeletes() = withApp { app ->
        val id = app.openSuppliers()
        app.click("Bolt Traders")
        app.click("Call")
        // Robolectric records each activity the app starts; nextStartedActivity hands back the
        // oldest one not yet taken, here the dialler intent from Call.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+27315550199"), dial.data)
        app.click("Email")
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:orders@bolt.test"), mail.data)
        // On a handset with no dialler the tap opens nothing and the detail stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // With activity checks on, startActivity throws ActivityNotFoundException when nothing
        // resolves the intent; the detail must still be showing afterwards.
        app.click("Call")
        app.waitFor("Supplier Details")

        app.click("Edit")
        app.type("City", "Pietermaritzburg")
        app.click("Save")
        app.waitFor("Edit")
        app.waitFor("Pietermaritzburg")
        assertEquals("Pietermaritzburg", app.backend.suppliers.rows.getValue(id)["city"])

        // The check reads whether the supplier's row is still in the backend.
        app.deleteAfterCancelling("Are you sure") { id in app.backend.suppliers.rows }
        app.waitFor("Search suppliers...")
    }

    @Test
    fun createNeedsANameThenOpensTheNewSupplier() = withApp { app ->
        app.openSuppliers()
        app.click("New Supplier")
        // Create Supplier stays disabled while the name is blank.
        assertFalse(app.enabled("Create Supplier"))
        // The top bar Save is not gated; the view model refuses a blank name.
        app.click("Save")
        app.waitFor("Name is required")
        // 21 numbered suppliers plus Bolt Traders: still 22 rows, so the refused save sent
        // nothing.
        assertEquals(22, app.backend.suppliers.rows.size)
        app.type("Company Name *", "Umgeni Steel")
        app.type("Address", "12 Quay Rd")
        app.click("Create Supplier")
        app.waitFor("Supplier Details")
        app.waitFor("Umgeni Steel")
        assertEquals("12 Quay Rd", app.backend.suppliers.rows.values.single { it["name"] == "Umgeni Steel" }["addressLine1"])
        // Back leaves the new supplier for the list, which now holds it.
        app.back()
        app.waitFor("Search suppliers...")
        app.waitFor("Umgeni Steel")
    }

    @Test
    fun failuresShowTheirMessage() = withApp { app ->
        val id = app.openSuppliers()
        // A supplier gone from the backend: the load error replaces the detail, with Retry.
        app.backend.suppliers.remove(id)
        app.click("Bolt Traders")
        app.waitFor("Not found")
        app.waitFor("Retry")
        // A create the backend cannot take keeps the form with a fixed message.
        app.click("Back")
        app.click("New Supplier")
        app.type("Company Name *", "Offline Supplies")
        // Stopping the backend after the form is filled makes only the create request fail.
        app.backend.stop()
        app.click("Create Supplier")
        app.waitFor("Failed to create supplier")
        app.waitFor("Offline Supplies")
    }
}
