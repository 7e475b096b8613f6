/*
 * Drives the leads list, detail and create screens. openLeads seeds 22 leads straight into the
 * backend's lead store, and the tests compare what the screens show with rows read back from that
 * store. Leads are found by business name. The last test removes and restores a row behind the
 * screen to reach the load and delete failures.
 */
package com.lanberio.app.ui.leads

import com.lanberio.app.AppScreen
import com.lanberio.app.withApp
import com.lanberio.stubs.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeadScreensTest {

    /** 21 new "Prospect" leads, then "Acme Plumbing" (qualified), which lists first. */
    private fun AppScreen.openLeads() {
        (1..21).forEach { backend.leads.add(json("businessName" to "Prospect %02d".format(it), "status" to "new")) }
        // Together with the 21 prospects this makes 22 rows, two more than the 20 of page 1.
        backend.leads.add(json("businessName" to "Acme Plumbing", "contactName" to "Sipho Dlamini", "status" to "qualified", "email" to "sipho@acme.test"))
        signIn()
        click("More")
        click("Leads")
        waitFor("Search leads...")
    }

    @Test
    fun listFiltersSearchesPagesAndOpensDetail() = withApp { app ->
        app.openLeads()
        app.waitFor("Acme Plumbing")
        app.click("New Lead")
        app.waitFor("Create Lead")
        app.click("Back")
        // Page 1 holds 20 leads; scrolling to the loader after them fetches page 2.
        app.scrollTo(20)
        // Index 21, the last, brings the oldest prospect into view.
        app.scrollTo(21)
        app.waitFor("Prospect 01")
        app.click("Qualified")
        // A substring wait, so every Prospect row must be gone.
        app.waitGone("Prospect")
        app.waitFor("Acme Plumbing")
        // All brings the prospects back, the newest first.
        app.click("All")
        app.waitFor("Prospect 21")
        // The lower-case query matches neither business name, only the qualified lead's contact
        // details, and still finds it.
        app.type("Search leads...", "sipho")
        app.waitGone("Prospect")
        app.click("Acme Plumbing")
        app.waitFor("Lead Details")
        app.waitFor("sipho@acme.test")
    }

    @Test
    fun detailEditsAndDeletes() = withApp { app ->
        app.openLeads()
        app.click("Acme Plumbing")
        app.waitFor("Sipho Dlamini")
        app.click("Edit")
        app.type("Contact Name", "Sipho Mthembu")
        // The status is entered as text and shown capitalised.
        app.type("Status", "contacted")
        app.click("Save")
        // Edit reappears only once the screen is back in view mode.
        app.waitFor("Edit")
        app.waitFor("Contacted")
        val id = app.backend.leads.rows.values.single { it["businessName"] == "Acme Plumbing" }["id"] as String
        assertEquals("Sipho Mthembu", app.backend.leads.rows.getValue(id)["contactName"])

        app.deleteAfterCancelling("Are you sure") { id in app.backend.leads.rows }
        app.waitFor("Search leads...")
        app.waitGone("Acme Plumbing")
    }

    @Test
    fun createNeedsANameThenOpensTheNewLead() = withApp { app ->
        app.openLeads()
        app.click("New Lead")
        assertFalse(app.enabled("Create Lead"))
        // The top bar Save is not gated; the view model refuses a lead with neither name.
        app.click("Save")
        app.waitFor("Contact name or business name is required")
        // Still the 22 seeded rows: nothing was created.
        assertEquals(22, app.backend.leads.rows.size)
        app.type("Business Name", "Kwa Mashu Motors")
        app.type("Estimated Value (R)", "15000")
        app.click("Create Lead")
        app.waitFor("Lead Details")
        app.waitFor("Kwa Mashu Motors")
        val row = app.backend.leads.rows.values.single { it["businessName"] == "Kwa Mashu Motors" }
        assertEquals(15000.0, row["estimatedValue"])
        // Priority and status were never entered, so these are the defaults the new lead gets.
        assertEquals("medium", row["priority"])
        assertEquals("new", row["status"])
        // Back leaves the new lead for the list, which now holds it.
        app.back()
        app.waitFor("Search leads...")
        app.waitFor("Kwa Mashu Motors")
    }

    @Test
    fun aLeadGoneFromTheBackendShowsTheError() = withApp { app ->
        app.openLeads()
        app.waitFor("Acme Plumbing")
        val id = app.backend.leads.rows.values.single { it["businessName"] == "Acme Plumbing" }["id"] as String
        // Opened after it left the backend, the load error replaces the detail, with Retry.
        val lead = app.backend.leads.remove(id)
        app.click("Acme Plumbing")
        app.waitFor("Not found")
        app.backend.leads.rows[id] = lead
        app.click("Retry")
        app.waitFor("Sipho Dlamini")
        // The lead is removed again after the detail loaded, so the screen still shows it while
        // its delete fails.
        app.backend.leads.remove(id)
        // The delete fails with the fixed message and the lead stays on screen.
        app.click("Delete")
        app.clickInDialog("Delete")
        app.waitFor("Failed to delete")
        app.waitFor("Sipho Dlamini")
    }
}
