/*
 * Opens every More menu entry in turn and checks that its screen replaced the menu and shows a
 * text of its own. It then goes back to the menu for the next entry.
 */
package com.lanberio.app.ui.more

import com.lanberio.app.withApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoreScreenTest {

    @Test
    fun eachMenuEntryOpensItsScreen() = withApp { app ->
        app.signIn()
        app.click("More")
        listOf("Operations", "Sales", "Management").forEach { app.waitFor(it) }
        val entries = listOf(
            "Callouts" to "New Callout", "Phone" to "Dialer", "Workshop" to "Search jobs...", "Team Chat" to "General",
            "Push-to-Talk" to "Field Team", "Inventory" to "Search inventory...", "Leads" to "Leads", "Quotes" to "Quotes",
            "Suppliers" to "Suppliers", "Roles & Permissions" to "Technician", "Billing" to "Current Plan", "Settings" to "Logout",
        )
        for ((entry, shown) in entries) {
            app.click(entry)
            // Waiting for a section heading to vanish first keeps the expected text from matching
            // the menu itself, as with Leads and Quotes, which are both an entry and a title.
            app.waitGone("Operations")
            app.waitFor(shown)
            app.back()
            app.waitFor("Operations")
        }
    }
}
