/*
 * Drives the customer screens of the running app: the list with its count, paging and search; the
 * detail with its call, edit and delete actions; the create form's name rule; and error messages.
 * Tests add rows to the backend's customers table before or during a run and then check both the
 * screen and the stored rows. The list opens through the Customers tab after signIn; the detail
 * and create screens also open from intents with "navigateTo" "customer".
 */
package com.lanberio.app.ui.customers

import android.content.Intent
import android.net.Uri
import com.lanberio.app.AppScreen
import com.lanberio.app.withApp
import com.lanberio.stubs.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerScreensTest {

    private fun AppScreen.openCustomers() {
        signIn()
        click("Customers")
        waitFor("Search customers...")
    }

    @Test
    fun listAddsSearchesPagesAndOpensDetail() = withApp { app ->
        (1..21).forEach { app.backend.customers.add(app.backend.customerFields(json("firstName" to "Client", "lastName" to "%02d".format(it)))) }
        app.openCustomers()
        // 24 counts these 21 plus the 3 customers the backend already holds.
        app.waitFor("24 total")
        app.click("Add Customer")
        app.waitFor("New Customer")
        // Leaving the form returns to the list without creating anything.
        app.click("Back")
        // Page 1 holds 20 customers, newest first; scrolling to the loader after them fetches page 2.
        app.waitFor("Client 21")
        // Index 20 is the loader after page 1; reaching it fetches page 2, and index 23 is the
        // last of the 24.
        app.scrollTo(20)
        app.scrollTo(23)
        app.waitFor("Thabo Nkosi")
        // The search matches on the city as well as the name, so one customer is left.
        app.type("Search customers...", "cape")
        app.waitGone("Client 21")
        app.click("Cape Fix Ltd")
        app.waitFor("info@capefix.test")
        app.waitFor("Cape Town")
    }

    @Test
    fun detailCallsEditsAndDeletes() = withApp { app ->
        app.openCustomers()
        app.scrollTo(2)
        app.click("Thabo Nkosi")
        app.waitFor("thabo@example.test")
        app.click("Call")
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+27821234567"), dial.data)

        app.click("Edit")
        app.type("Name *", "Thabo M. Nkosi")
        app.type("City", "Pretoria")
        app.click("Save")
        app.waitFor("Edit")
        app.waitFor("Pretoria")
        // The edit is checked against the stored row, whose name is kept in displayName.
        val stored = app.backend.customers.rows.getValue("cus_1")
        assertEquals("Thabo M. Nkosi", stored["displayName"])
        assertEquals("Pretoria", stored["city"])

        // The first delete is cancelled and the row must still exist; the confirmed delete removes
        // it and returns to the list.
        app.deleteAfterCancelling("This will permanently delete") { "cus_1" in app.backend.customers.rows }
        app.waitFor("Search customers...")
    }

    @Test
    fun createNeedsANameThenOpensTheNewCustomer() = withApp { app ->
        app.openCustomers()
        app.click("Add Customer")
        // The button stays disabled with an empty name and with one of only spaces.
        assertFalse(app.enabled("Create Customer"))
        app.type("Full Name *", "   ")
        assertFalse(app.enabled("Create Customer"))
        app.type("Full Name *", "Zola Dube")
        app.type("Email", "zola@example.test")
        app.type("Company", "Dube Electrical")
        app.click("Create Customer")
        app.waitFor("zola@example.test")
        val row = app.backend.customers.rows.values.single { it["displayName"] == "Zola Dube" }
        assertEquals("Dube Electrical", row["companyName"])
        // A field left empty is stored as null, not as an empty string.
        assertNull(row["phone"])
    }

    @Test
    fun failuresShowTheirMessage() = withApp { app ->
        app.signIn()
        // An id the backend does not know: the error replaces the detail, with Retry.
        app.newIntent(Intent().putExtra("navigateTo", "customer").putExtra("targetId", "cus_404"))
        app.waitFor("Not found")
        app.waitFor("Retry")
        // A create the backend cannot take keeps the form and shows a fixed message.
        app.newIntent(Intent().putExtra("navigateTo", "customer"))
        app.click("Add Customer")
        app.type("Full Name *", "Offline Customer")
        // Stopped after the form is filled, so only the create request fails.
        app.backend.stop()
        app.click("Create Customer")
        app.waitFor("Failed to create customer")
        // The typed name is still in the form after the failure.
        app.waitFor("Offline Customer")
    }
}
