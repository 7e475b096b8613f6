/*
 * Exercises the invoices list, detail and create screens of the running app. Invoices are seeded
 * through the backend's HTTP API with post, so numbers, totals and tax all come from the backend.
 * Tests mix AppScreen's own helpers with ScreenTestSupport's tap, enter, shows and pickFromMenu.
 * Those act on the topmost window and so can reach into the payment dialog and the status menu.
 * What was saved is then read back from the backend's invoices table.
 */
package com.lanberio.app.ui.invoices

import com.lanberio.app.AppScreen
import com.lanberio.app.withApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invoices tab, invoices/{id} and invoices/new through MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class InvoicesScreenTest {
    /** A new invoice for Thabo Nkosi with one of each item at its price; numbers run INV-0001, INV-0002... */
    private fun AppScreen.invoice(status: String, vararg items: Pair<String, Double>) =
        post("api/invoices", mapOf("customerId" to "cus_1", "status" to status,
            "lineItems" to items.map { (description, price) -> mapOf("description" to description, "quantity" to 1, "unitPrice" to price) }))["id"] as String

    @Test
    fun listFiltersSearchesPagesRefreshesAndOpens() = withApp { app ->
        repeat(22) { app.invoice(if (it == 0) "paid" else "sent", "Service" to 100.0) }
        app.signIn()
        app.click("Invoices")
        // INV-0022, the newest, tops page 1; INV-0001, the oldest and the only paid one, sits on
        // page 2 of 20.
        app.waitFor("INV-0022")
        assertFalse(shows("INV-0001"))
        app.waitFor("20 invoices")
        // Index 20 is the loader after page 1; reaching it fetches the last two invoices, and
        // index 21 brings the last row into view.
        app.scrollTo(20)
        app.waitFor("22 invoices")
        app.scrollTo(21)
        app.waitFor("INV-0001")
        tap("Paid")
        // Paid keeps only INV-0001, the first invoice, seeded as paid.
        app.waitAtTop("INV-0001")
        assertFalse(shows("INV-0022"))
        tap("All")
        app.waitAtTop("INV-0022")
        app.type("Search invoices...", "INV-0005")
        app.waitGone("INV-0022")
        app.waitAtTop("Thabo Nkosi")
        assertEquals(2, app.texts().count { it == "INV-0005" })
        app.click("Clear")
        app.waitAtTop("INV-0022")
        tap("Draft")
        // None of the seeded invoices is a draft.
        app.waitFor("No invoices found")
        app.invoice("draft", "Call-out" to 450.0)
        // The draft was added behind the screen, so only Refresh shows it.
        app.click("Refresh")
        app.waitFor("INV-0023")
        app.click("INV-0023")
        app.waitFor("Invoice Details")
        app.click("Back")
        app.click("New Invoice")
        app.waitFor("Create Invoice")
    }

    @Test
    fun detailRecordsAPaymentChangesTheStatusAndDeletes() = withApp { app ->
        val id = app.invoice("sent", "Labour" to 200.0, "Parts" to 50.0)
        app.signIn()
        // Opens the detail straight from a notification intent, not from the list.
        app.openFromNotification("invoice", id)
        app.waitFor("INV-0001")
        // Each line is quantity 1, so 200 + 50 = 250 before tax; the R 287.50 total is 250 plus
        // 15%, the same ratio as 100 to 115 and 700 to 805 in the tests below.
        for (text in listOf("Thabo Nkosi", "thabo@example.test", "Line Items (2)", "Labour", "Issue Date", "R 287.50", "Balance Due")) {
            assertTrue(text, shows(text))
        }
        tap("Record Payment")
        enter("Amount (R)", "100")
        tap("EFT")
        tap("Confirm")
        app.waitFor("Payment recorded successfully")
        // A partial payment leaves the status at Sent, and 287.50 - 100 leaves R 187.50 due.
        assertTrue(shows("Sent"))
        assertTrue(shows("R 187.50"))
        // stored is read once and checked again after later actions, which relies on the backend
        // changing that same map in place.
        val stored = app.backend.invoices.rows.getValue(id)
        assertEquals(100.0, stored["amountPaid"])
        // The EFT button is stored as the lower-case method "eft".
        assertEquals("eft", (stored["payments"] as List<*>).map { (it as Map<*, *>)["method"] }.single())
        pickFromMenu("Sent", "Overdue")
        app.waitFor("Overdue")
        assertEquals("overdue", stored["status"])
        tap("Record Payment")
        enter("Amount (R)", "187.50")
        // Paying exactly the remaining balance marks the invoice paid and removes both the balance
        // and the payment button.
        tap("Confirm")
        app.waitGone("Balance Due")
        assertEquals("paid", stored["status"])
        assertFalse(shows("Record Payment"))
        app.click("Delete")
        app.clickInDialog("Delete")
        // Deleting a detail that was opened from a notification lands on the Dashboard.
        app.waitFor("Dashboard")
        assertFalse(id in app.backend.invoices.rows)
    }

    @Test
    fun createPicksACustomerEditsLineItemsAndOpensTheNewInvoice() = withApp { app ->
        app.signIn()
        app.click("Invoices")
        app.click("New Invoice")
        app.pickCustomerAndAddRemoveLine("Anna van Wyk")
        app.type("Description *", "Geyser repair")
        app.type("Qty", "2")
        app.type("Price (R) *", "350")
        // 2 × 350 = 700 before tax; the detail later shows 805 with tax.
        app.waitFor("R 700.00")
        app.type("Due Date", "2030-06-30")
        app.type("Notes", "Back door")
        app.click("Create Invoice")
        app.waitFor("Invoice Details")
        for (text in listOf("Anna van Wyk", "Geyser repair", "2030-06-30", "R 805.00")) app.waitFor(text)
        val stored = app.backend.invoices.rows.values.single()
        // The picked customer is stored by its id, not by its name.
        assertEquals("cus_3", stored["customerId"])
        assertEquals("Back door", stored["notes"])
    }

    @Test
    fun createIsRefusedWithoutACustomerOrALineItem() = withApp { app ->
        app.signIn()
        app.click("Invoices")
        app.click("New Invoice")
        app.checkCreateRefusals("Create Invoice")
        assertTrue(app.backend.invoices.rows.isEmpty())
    }

    @Test
    fun aPaymentAboveTheBalanceIsRefusedByTheBackend() = withApp { app ->
        val id = app.invoice("sent", "Labour" to 100.0)
        app.signIn()
        app.openFromNotification("invoice", id)
        tap("Record Payment")
        // 100 plus 15% tax is the whole balance.
        waitShown("Balance due: R 115.00")
        enter("Amount (R)", "500")
        tap("Confirm")
        waitShown("Amount must be between 0 and the balance")
        // The refused payment left amountPaid untouched.
        assertEquals(0.0, app.backend.invoices.rows.getValue(id)["amountPaid"])
    }

    @Test
    fun aStatusChangeTheBackendMissesFreesTheActionsAndSaysWhy() = withApp { app ->
        val id = app.invoice("sent", "Labour" to 100.0)
        app.signIn()
        app.openFromNotification("invoice", id)
        app.waitFor("INV-0001")
        // The backend is stopped before the status change, so the change request fails.
        app.backend.stop()
        pickFromMenu("Sent", "Overdue")
        // The failure frees Record Payment again, and its dialog tells why.
        app.until("Record Payment enabled after the failed change") { app.enabled("Record Payment") }
        tap("Record Payment")
        waitShown("Failed to connect")
    }

    @Test
    fun anInvoiceThatCannotBeLoadedOffersRetry() = withApp { it.checkMissingOffersRetry("invoice") }
}
