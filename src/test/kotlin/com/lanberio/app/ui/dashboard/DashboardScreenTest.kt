/*
 * Checks the dashboard's figures, lists and links against backend data seeded before sign-in: an
 * active job, a callout today, a low-stock item and a paid invoice with a payment made now. Each
 * tap test signs into a fresh app and checks that tapping an element opens the matching screen.
 * Refresh is tested with a synthetic drag on the content view, both when it succeeds and when the
 * session has ended on the server. A first load that fails shows the server's error and a Retry
 * that recovers once the bad data is removed.
 */
package com.lanberio.app.ui.dashboard

import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import com.lanberio.app.AppScreen
import com.lanberio.app.withApp
import com.lanberio.stubs.BackendStub
import com.lanberio.stubs.json
import com.lanberio.stubs.now
import com.lanberio.stubs.today
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DashboardScreenTest {

    /** Signs in over an active job, a callout today, a low-stock item and a paid invoice (a recent sale). */
    private fun AppScreen.signInWithData() {
        // Seeding comes first, so the first dashboard load after sign-in already sees the rows.
        backend.seedDashboard()
        signIn()
    }

    private fun BackendStub.seedDashboard() {
        jobs.add(json("jobNumber" to "JOB-0001", "status" to "in_progress", "priority" to "high", "customerId" to "cus_2", "deviceBrand" to "Dell"))
        callouts.add(json("calloutNumber" to "CO-0001", "status" to "SCHEDULED", "customerId" to "cus_3", "siteAddress" to "12 Beach Rd",
            "scheduledDate" to today(), "scheduledTime" to "09:30"))
        // 2 on hand is below the reorder level of 5, so the item counts as low stock and shows "2
        // left".
        inventory.add(json("name" to "Thermal paper", "sku" to "TP-80", "quantityOnHand" to 2.0, "reorderLevel" to 5.0))
        // A payment dated now makes the invoice a recent sale, listed by payment id.
        invoices.add(json("invoiceNumber" to "INV-0001", "customerId" to "cus_1", "status" to "paid", "total" to 1150.0, "amountPaid" to 1150.0,
            "payments" to mutableListOf(json("id" to "pay_7", "amount" to 1150.0, "method" to "cash", "date" to now()))))
    }

    /** Drags down from the upper part of the screen, as a pull to refresh. */
    private fun AppScreen.pullDown() {
        // The first child of the content view receives the drag.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val x = view.width / 2f
        // The drag starts a quarter of the way down the view, at its horizontal centre.
        val top = view.height / 4f
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, y: Float, step: Int) {
            // Each step is stamped 16 ms after the previous one, measured from the same down time.
            val event = MotionEvent.obtain(start, start + step * 16L, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            // Idling after every event lets the drag be handled one step at a time.
            ShadowLooper.idleMainLooper()
        }
        send(MotionEvent.ACTION_DOWN, top, 0)
        (1..20).forEach { send(MotionEvent.ACTION_MOVE, top + it * 30f, it) }
        send(MotionEvent.ACTION_UP, top + 600f, 21)
    }

    @Test
    fun showsTheBackendsFiguresAndListsAndOpensWhatIsTapped() = withApp { app ->
        app.signInWithData()
        // The count covers the backend's 3 customers.
        app.waitFor("3 new this month")
        app.waitFor("1 scheduled")
        app.waitFor("Cape Fix Ltd")
        app.waitFor("In progress")
        app.waitFor("12 Beach Rd")
        app.waitFor("SKU: TP-80")
        app.waitFor("2 left")
        app.waitFor("#pay_7  |  invoice")
        app.waitFor("R 1150.0")
        // A customer added while another screen shows counts once Home shows again.
        app.click("Customers")
        app.waitFor("Search customers...")
        // Added while Home is hidden; the count only changes once Home shows again.
        app.backend.customers.add(json("displayName" to "Zola Budd"))
        app.back()
        // Returning to Home reloads, so the new customer makes it 4.
        app.waitFor("4 new this month")
    }

    /**
     * Every test built on this signs into a new app with the same seeded data.
     */
    private fun tapOpens(tapped: String, opened: String, last: Boolean = false) = withApp { app ->
        app.signInWithData()
        if (last) app.clickLast(tapped) else app.click(tapped)
        app.waitFor(opened)
    }

    // A tapped row, card or chip opens the screen of what was tapped.
    @Test fun anActiveJobOpensTheJob() = tapOpens("JOB-0001", "Job Details")
    /**
     * A callout row shows its customer's name, so the name finds the row.
     */
    @Test fun aCalloutOpensTheCallout() = tapOpens("Anna van Wyk", "Callout Details")
    @Test fun aLowStockItemOpensTheItem() = tapOpens("Thermal paper", "Item Details")
    @Test fun aRecentSaleOpensTheInvoices() = tapOpens("#pay_7", "Search invoices...")
    @Test fun theCustomersCardOpensCustomers() = tapOpens("new this month", "Search customers...")
    @Test fun theCalloutsCardOpensCallouts() = tapOpens("1 scheduled", "New Callout")
    // The quick-action chip, which follows the stat card of the same name.
    @Test fun theJobsChipOpensTheWorkshop() = tapOpens("Jobs", "Search jobs...", last = true)
    /**
     * The Settings screen is recognised by its Logout entry.
     */
    @Test fun settingsOpensSettings() = tapOpens("Settings", "Logout")

    @Test
    fun pullToRefreshReloadsAndAFailedRefreshKeepsWhatWasShown() = withApp { app ->
        app.signInWithData()
        app.waitFor("JOB-0001")
        app.backend.jobs.add(json("jobNumber" to "JOB-0002", "status" to "booked_in", "customerId" to "cus_1"))
        app.pullDown()
        app.waitFor("JOB-0002")
        // The session ends on the server: the refresh fails, the loaded dashboard stays.
        app.backend.tokens.clear()
        app.backend.jobs.add(json("jobNumber" to "JOB-0003", "status" to "booked_in", "customerId" to "cus_1"))
        app.pullDown()
        val end = System.currentTimeMillis() + 1500
        // Waits 1.5 seconds of real time so that the failed refresh has finished before the screen
        // is checked.
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        app.waitFor("JOB-0002")
        // The job added after the session ended does not appear, and no error or Retry replaces
        // the dashboard.
        assertFalse(app.texts().any { it.contains("JOB-0003") || it == "Retry" || it == "Unauthorized" })
    }

    @Test
    fun aFailedFirstLoadShowsTheErrorAndRetryRecovers() = withApp { app ->
        // A payment the server cannot read makes GET /api/dashboard answer 500 with its error.
        app.backend.invoices.add(json("invoiceNumber" to "INV-0001", "customerId" to "cus_1", "payments" to listOf("broken")))
        app.signIn()
        // The message shown is the server's own error text.
        app.waitFor("cannot be cast")
        // With the broken invoice removed, Retry loads normally.
        app.backend.invoices.rows.clear()
        app.click("Retry")
        app.waitFor("3 new this month")
        // Empty lists leave their sections out.
        assertFalse(app.texts().any { it == "Recent Sales" || it == "Today's Callouts" || it == "Low Stock" || it == "Retry" })
    }
}
