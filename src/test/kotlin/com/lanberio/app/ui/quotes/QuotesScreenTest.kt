/*
 * Exercises the quote list, detail and create screens end to end through the running app, with
 * quotes seeded by posting to the backend's quotes API before sign-in. The quote extension sends a
 * request of one-unit line items and returns the new quote's id; openQuotes reaches the list from
 * the More menu. The shared steps (tapping, visibility, scrolling to the top, create refusals, the
 * missing-record retry and notification opening) come from the invoices tests, so quotes and
 * invoices pass the same checks. Each test runs inside withApp, which supplies the AppScreen.
 */
package com.lanberio.app.ui.quotes

import com.lanberio.app.AppScreen
import com.lanberio.app.ui.invoices.checkCreateRefusals
import com.lanberio.app.ui.invoices.checkMissingOffersRetry
import com.lanberio.app.ui.invoices.openFromNotification
import com.lanberio.app.ui.invoices.pickCustomerAndAddRemoveLine
import com.lanberio.app.ui.invoices.post
import com.lanberio.app.ui.invoices.shows
import com.lanberio.app.ui.invoices.tap
import com.lanberio.app.ui.invoices.waitAtTop
import com.lanberio.app.withApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** quotes (reached from More), quotes/{id} and quotes/new through MainActivity against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class QuotesScreenTest {
    /** A new quote with one of each item at its price; numbers run QUO-0001, QUO-0002... */
    private fun AppScreen.quote(status: String, items: List<Pair<String, Double>>, customerId: String = "cus_1", more: Map<String, Any?> = emptyMap()) =
        post("api/quotes", mapOf("customerId" to customerId, "status" to status,
            "lineItems" to items.map { (description, price) -> mapOf("description" to description, "quantity" to 1, "unitPrice" to price) }) + more)["id"] as String

    private fun AppScreen.openQuotes() {
        click("More")
        click("Quotes")
    }

    @Test
    fun listFiltersSearchesPagesAndOpens() = withApp { app ->
        repeat(22) { app.quote(if (it == 0) "accepted" else "sent", listOf("Service" to 100.0)) }
        // Seeding happens before sign-in, so the first load of the list sees all 22 quotes; only
        // QUO-0001 is accepted.
        app.signIn()
        app.openQuotes()
        // The newest quote is at the top and the oldest is not loaded yet, so the list is paged.
        app.waitFor("QUO-0022")
        assertFalse(shows("QUO-0001"))
        // Scrolling to index 20 and then 21, the last of the 22, must load and show the oldest
        // quote.
        app.scrollTo(20)
        app.scrollTo(21)
        app.waitFor("QUO-0001")
        // The Accepted filter leaves only the first quote, so it is at the top and the newest is
        // gone.
        tap("Accepted")
        app.waitAtTop("QUO-0001")
        assertFalse(shows("QUO-0022"))
        tap("All")
        app.waitAtTop("QUO-0022")
        app.type("Search quotes...", "QUO-0005")
        app.waitGone("QUO-0022")
        app.waitAtTop("Thabo Nkosi")
        // The number counts twice: once in the search field and once in the single matching row.
        assertEquals(2, app.texts().count { it == "QUO-0005" })
        app.click("Clear")
        app.waitAtTop("QUO-0022")
        app.click("QUO-0022")
        app.waitFor("Dates")
        app.click("Back")
        app.click("New Quote")
        app.waitFor("Create Quote")
    }

    @Test
    fun detailShowsTheQuoteSavesAnEditAndDeletes() = withApp { app ->
        val id = app.quote("draft", listOf("Labour" to 200.0, "Parts" to 50.0), "cus_2", mapOf("validUntil" to "2030-01-31", "notes" to "Gate code 1234"))
        // Signs in after seeding, so the detail screen loads the quote as posted.
        app.signIn()
        app.openFromNotification("quote", id)
        app.waitFor("QUO-0001")
        // The lines add up to 200.00 + 50.00 = 250.00; the total shown, 287.50, is 15% above that.
        for (text in listOf("Cape Fix Ltd", "info@capefix.test", "Draft", "Line Items (2)", "1 x R 200.00", "R 287.50", "2030-01-31", "Gate code 1234")) {
            assertTrue(text, shows(text))
        }
        app.click("Edit")
        app.waitFor("Edit Quote")
        tap("Sent")
        app.type("Valid Until", "2031-01-31")
        app.type("Notes", "Call first")
        app.click("Save")
        app.waitGone("Edit Quote")
        app.waitFor("2031-01-31")
        // Reads the saved row straight from the backend, so the edit is proven stored and not only
        // displayed.
        val stored = app.backend.quotes.rows.getValue(id)
        assertEquals(listOf("sent", "2031-01-31", "Call first"), listOf(stored["status"], stored["validUntil"], stored["notes"]))
        app.click("Delete")
        app.clickInDialog("Delete")
        app.waitFor("Dashboard")
        // Deletion must also remove the row on the backend.
        assertFalse(id in app.backend.quotes.rows)
    }

    @Test
    fun createPicksACustomerEditsLineItemsAndOpensTheNewQuote() = withApp { app ->
        app.signIn()
        app.openQuotes()
        app.click("New Quote")
        // The shared invoices step picks the customer, then adds and removes a line item.
        app.pickCustomerAndAddRemoveLine("Thabo Nkosi")
        app.type("Description *", "Aircon service")
        app.type("Qty", "3")
        app.type("Price (R) *", "120")
        // The line total updates before saving: 3 × 120.00 = 360.00.
        app.waitFor("R 360.00")
        app.type("Valid Until", "2030-12-31")
        app.type("Notes", "Includes filters")
        app.click("Create Quote")
        app.waitFor("Dates")
        // The saved total, 414.00, is 360.00 plus 15%, the same rate as in the detail test.
        for (text in listOf("QUO-0001", "Thabo Nkosi", "Aircon service", "3 x R 120.00", "R 414.00", "2030-12-31")) app.waitFor(text)
        // single also proves that exactly one quote was created; cus_1 is the picked customer.
        val stored = app.backend.quotes.rows.values.single()
        assertEquals(listOf("cus_1", "2030-12-31", "Includes filters"), listOf(stored["customerId"], stored["validUntil"], stored["notes"]))
    }

    @Test
    fun createIsRefusedWithoutACustomerOrALineItemAndKeepsOneLine() = withApp { app ->
        app.signIn()
        app.openQuotes()
        app.click("New Quote")
        // Removing the only line is refused, so one line and its Remove button remain.
        app.click("Remove item")
        assertEquals(1, app.texts().count { it == "Remove item" })
        app.checkCreateRefusals("Create Quote")
        // The refused create attempts posted nothing.
        assertTrue(app.backend.quotes.rows.isEmpty())
    }

    @Test
    fun aQuoteThatCannotBeLoadedOffersRetry() = withApp { it.checkMissingOffersRetry("quote") }
}
