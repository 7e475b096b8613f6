/*
 * Tests the settings area: account details and the update check, the embedded web settings page,
 * VoIP setup against a local UDP responder, password, two-factor and account deletion, billing,
 * role permissions and the notifications view model. The helpers at the end work on Compose
 * semantics directly. nodes flattens the unmerged tree of the activity's ComposeView. setText,
 * toggle, enabled and clickable then climb from a text node to the ancestor that carries the
 * needed action, because a label sits on a child of the field or button it names. The backend's
 * tables, system properties and Robolectric's records of started activities and services show what
 * the app did.
 */
package com.lanberio.app.ui.settings

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import com.lanberio.app.AppScreen
import com.lanberio.app.ui.notifications.NotificationsViewModel
import com.lanberio.app.withApp
import com.lanberio.stubs.json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsScreensTest {

    /**
     * Signs in first, then waits for Logout as the sign that the settings list is shown.
     */
    private fun AppScreen.openSettings() {
        signIn()
        click("More")
        click("Settings")
        waitFor("Logout")
    }

    private fun AppScreen.openSecurity() {
        openSettings()
        click("Security")
        waitFor("Last login: ")
    }

    /**
     * single also fails if the seeded admin is missing or appears twice.
     */
    private fun AppScreen.admin() = backend.users.rows.values.single { it["email"] == "admin@lanberio.test" }

    @Test
    fun settingsShowsAccountChecksForUpdatesAndLogsOut() = withApp { app ->
        app.openSettings()
        app.waitFor("Alex Admin")
        app.waitFor("admin@lanberio.test")
        app.waitFor("Lanberio Test Co (Pty) Ltd")
        app.waitFor("office@lanberio.test")
        app.waitFor("Version 1.10.0")
        app.waitFor("You're up to date")
        // A newer release on the backend: the check shows it and Download opens its link.
        System.setProperty("lanberio.latest.version", "1.11.0")
        System.setProperty("lanberio.release.notes", "Faster sync")
        // Cleared in finally, so a failure here cannot leave the newer version set for later tests
        // in the same JVM.
        try {
            app.click("Check for Updates")
            app.waitFor("Update available: 1.11.0")
            app.waitFor("Faster sync")
            app.click("Download Update")
        } finally {
            System.clearProperty("lanberio.latest.version")
            System.clearProperty("lanberio.release.notes")
        }
        // Download starts an ACTION_VIEW activity; nextStartedActivity takes that recorded intent
        // off the shadow's list.
        val view = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // Only the path is checked; the host is the backend's.
        assertTrue(view.dataString, view.dataString!!.endsWith("/downloads/lanberio-1.11.0.apk"))
        app.click("Logout")
        // Logout asks for confirmation in a dialog before signing out.
        app.clickInDialog("Sign Out")
        app.waitFor("Sign in to your account")
    }

    @Test
    fun webPageLoadsWithTheAuthCookieAndTheStoredUser() = withApp { app ->
        app.openSettings()
        app.click("Invoice Settings")
        app.waitFor("Reload")
        val web = webView(app)
        val url = app.backend.baseUrl + "settings/documents"
        // Robolectric's WebView records the URL it was asked to load without fetching it.
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The web page replaces the settings list, but its title stays on screen.
        app.waitGone("Logout")
        assertTrue(app.texts().toString(), "Invoice Settings" in app.texts())
        // The cookie the WebView sends signs the page in on the backend.
        val cookie = CookieManager.getInstance().getCookie(app.backend.baseUrl)
        // After sign-in the backend holds exactly one token, the app's session, and the WebView
        // cookie must carry it.
        assertEquals("auth-token=" + app.backend.tokens.keys.single(), cookie)
        // Replays the cookie over plain HTTP to prove that it signs in the page on the backend.
        val page = OkHttpClient().newCall(Request.Builder().url(url).header("Cookie", cookie).build()).execute().body!!.string()
        assertTrue(page, page.contains("Signed in as admin@lanberio.test"))
        // After the page loads, the stored user goes into localStorage.
        shadowOf(web).webViewClient.run { onPageStarted(web, url, null); onPageFinished(web, url) }
        val script = waitForScript(app, web)
        // The script must carry the user object, the admin's email and the signed-in flag.
        assertTrue(script, script.contains("\"user\":{") && script.contains("admin@lanberio.test") && script.contains("\"isAuthenticated\":true"))
        app.click("Reload")
        // The shadow counts reloads, so Reload must reload exactly once.
        assertEquals(1, shadowOf(web).reloadInvocations)
        app.click("Back")
        app.waitFor("Logout")
    }

    @Test
    fun voipSettingsLoadEditSaveAndTestTheConnection() = withApp { app ->
        val sip = DatagramSocket(0, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            val packet = DatagramPacket(ByteArray(2048), 2048)
            // When sip.close() in finally makes receive throw, runCatching ends the loop quietly.
            runCatching { while (true) { sip.receive(packet); sip.send(DatagramPacket("SIP/2.0 200 OK\r\n\r\n".toByteArray(), 18, packet.socketAddress)) } }
        }
        try {
            app.openSettings()
            app.click("VoIP / Phone")
            app.waitFor("Enable VoIP")
            // Switch indexes follow tree order at the time of the call; index 0 turns VoIP on,
            // which shows the rest of the form.
            toggle(app, 0)
            app.click("3CX")
            setText(app, "SIP Server", "127.0.0.1")
            setText(app, "Port", sip.localPort.toString())
            setText(app, "SIP Domain", "pbx.lanberio.test")
            setText(app, "Username / Extension", "101")
            setText(app, "Password", "s3cret")
            setText(app, "Default Caller ID", "+27115550100")
            // Flips the third switch; with the defaults of the others, all three call options end
            // up true, as the assert below requires.
            toggle(app, 2)
            app.click("Save Settings")
            app.waitFor("VoIP settings saved successfully")
            val saved = app.backend.voip
            assertEquals(true, saved["enabled"])
            assertEquals("3cx", saved["provider"])
            assertEquals("127.0.0.1", saved["sipServer"])
            // The port is compared as Double, because the stored JSON number may come back as
            // either Double or Long.
            assertEquals(sip.localPort.toDouble(), (saved["sipPort"] as Number).toDouble(), 0.0)
            assertEquals(listOf("pbx.lanberio.test", "101", "s3cret", "+27115550100"), listOf(saved["sipDomain"], saved["sipUsername"], saved["sipPassword"], saved["defaultCallerId"]))
            assertEquals(listOf(true, true, true), listOf(saved["incomingCallsEnabled"], saved["callRecordingEnabled"], saved["autoLogCalls"]))
            app.click("Test Connection")
            app.waitFor("Connection successful!")
            // Opened again, the screen shows the backend's copy.
            app.click("Back")
            app.click("VoIP / Phone")
            app.waitFor("pbx.lanberio.test")
        } finally {
            sip.close()
        }
    }

    @Test
    fun voipTestNeedsAServerAndReportsNoAnswer() = withApp { app ->
        app.openSettings()
        app.click("VoIP / Phone")
        app.waitFor("Enable VoIP")
        // Test Connection stays disabled without a server, and a server of only spaces counts as
        // none.
        assertFalse(enabled(app, "Test Connection"))
        setText(app, "SIP Server", "   ")
        assertFalse(enabled(app, "Test Connection"))
        // Binds a free loopback port and closes it at once, so a probe sent there gets no answer.
        val closed = DatagramSocket(0, InetAddress.getLoopbackAddress()).use { it.localPort }
        setText(app, "SIP Server", "127.0.0.1")
        setText(app, "Port", closed.toString())
        app.click("Test Connection")
        app.waitFor("Connection failed: No answer from 127.0.0.1:$closed")
    }

    @Test
    fun securityChangesThePasswordAndSignsOutOtherSessions() = withApp { app ->
        app.openSecurity()
        changePassword(app, "password123", "newpass456", "newpass456")
        app.waitFor("Password changed successfully")
        // The backend row now holds the new password.
        assertEquals("newpass456", app.admin()["password"])
        // A second session signs in through the API with the new password, which proves the change
        // took effect.
        val other = login(app, "admin@lanberio.test", "newpass456")
        app.click("Sign out all")
        app.clickInDialog("Sign Out All")
        app.waitFor("All other sessions have been signed out")
        // Only the other session's token is revoked; the app's own session remains.
        assertFalse(other in app.backend.tokens)
        assertEquals(1, app.backend.tokens.size)
    }

    @Test
    fun twoFactorIsSetUpWithACodeAndDisabledWithThePassword() = withApp { app ->
        app.openSecurity()
        app.click("Enable 2FA")
        app.waitFor("Manual key:")
        // The manual key shown must equal the secret the backend generated for the admin.
        app.waitFor(app.admin()["twoFactorSecret"] as String)
        app.waitFor("2FA QR Code")
        // totpFor computes the current code from that secret, so verification succeeds.
        verify(app, app.backend.totpFor("admin@lanberio.test"))
        app.waitFor("2FA has been enabled successfully")
        assertEquals(true, app.admin()["twoFactorEnabled"])
        app.click("Disable 2FA")
        // The first Disable click asks for the password; the second click, on the same label,
        // confirms.
        setText(app, "Password", "password123")
        app.click("Disable 2FA")
        app.waitFor("2FA has been disabled")
        assertEquals(false, app.admin()["twoFactorEnabled"])
    }

    @Test
    fun deletingTheAccountNeedsThePhraseAndLogsOut() = withApp { app ->
        app.openSecurity()
        fillDeleteForm(app, "password123", "delete my account")
        // The phrase must match exactly, letter case included, so the lowercase one leaves the
        // button disabled.
        assertFalse(enabled(app, "Delete Forever"))
        setText(app, "Type 'DELETE MY ACCOUNT'", "DELETE MY ACCOUNT")
        app.click("Delete Forever")
        app.waitFor("Sign in to your account")
        assertTrue(app.backend.users.rows.values.none { it["email"] == "admin@lanberio.test" })
    }

    @Test
    fun securityRefusesBadInputAndShowsTheBackendsErrors() = withApp { app ->
        app.openSecurity()
        // The short password and the mismatched confirmation are refused with their own messages;
        // the wrong current password is refused by the backend.
        changePassword(app, "password123", "short", "short")
        app.waitFor("Password must be at least 8 characters")
        changePassword(app, "password123", "newpass456", "newpass789")
        app.waitFor("New passwords do not match")
        changePassword(app, "wrong-password", "newpass456", "newpass456")
        app.waitFor("Incorrect password")
        assertEquals("password123", app.admin()["password"])

        app.click("Enable 2FA")
        // A five-character code with a letter is refused before any check against the secret.
        verify(app, "12a34")
        app.waitFor("Enter the 6-digit code")
        // Adding 500000 modulo 1000000 always gives a different six-digit code: 123456 becomes
        // 623456, and 550000 becomes 50000, which padStart turns into 050000.
        val wrong = ((app.backend.totpFor("admin@lanberio.test").toInt() + 500_000) % 1_000_000).toString().padStart(6, '0')
        verify(app, wrong)
        app.waitFor("Invalid verification code")
        // assertNotEquals, because the flag may be false or missing.
        assertNotEquals(true, app.admin()["twoFactorEnabled"])

        fillDeleteForm(app, "wrong-password", "DELETE MY ACCOUNT")
        app.click("Delete Forever")
        app.waitFor("Incorrect password")
        assertTrue(app.backend.users.rows.values.any { it["email"] == "admin@lanberio.test" })
    }

    @Test
    fun billingShowsThePlanAndPaymentsAndAsksForSeatsByMail() = withApp { app ->
        app.backend.tenant["trialEndsAt"] = "2026-12-31T00:00:00Z"
        app.backend.tenant["subscriptionStatus"] = "active"
        // The payment's period end supplies the renewal date shown below.
        app.backend.payments.add(json("amount" to 499.0, "plan" to "professional", "paymentMethod" to "card", "reference" to "SUB-0001", "periodStart" to "2026-12-01", "periodEnd" to "2030-01-01"))
        app.openSettings()
        app.click("Subscription & Billing")
        app.waitFor("Professional")
        app.waitFor("ACTIVE")
        app.waitFor("Trial ends: 2026-12-31")
        app.waitFor("Renews: 2030-01-01")
        // The payment amount is shown with the currency code and two decimals.
        app.waitFor("ZAR 499.00")
        app.waitFor("SUB-0001")
        app.click("Request Seat Upgrade")
        // Request Seat Upgrade starts a mail intent to support whose data includes the company
        // name.
        val mail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertTrue(mail.dataString, mail.dataString!!.startsWith("mailto:support@company.example") && mail.dataString!!.contains("Lanberio Test Co"))
    }

    @Test
    fun billingWithoutPaymentsOrBackendSaysSo() = withApp { app ->
        app.openSettings()
        app.click("Subscription & Billing")
        // With no payments, the status reads UNPAID.
        app.waitFor("UNPAID")
        app.waitFor("No payments yet")
        app.click("Back")
        // With the backend stopped, the plan name still shows while loading billing reports the
        // failure.
        app.backend.stop()
        app.click("Subscription & Billing")
        app.waitFor("Professional")
        app.waitFor("Failed to connect")
    }

    @Test
    fun anAdminEditsARolesPermissions() = withApp { app ->
        app.openSettings()
        app.click("Roles & Permissions")
        app.click("Technician")
        // The editor lists 17 permissions behind a "Show all" control.
        app.waitFor("Show all 17")
        // The role starts with four permissions, callouts among them; clicking Dashboard adds it
        // and clicking Callouts removes it, leaving four, with dashboard last.
        app.click("Dashboard")
        app.click("Callouts")
        app.click("Save")
        app.waitFor("TECHNICIAN permissions updated")
        assertEquals(listOf("jobs", "inventory", "chat", "dashboard"), app.backend.roles["TECHNICIAN"])
        // Saving closes the editor.
        app.waitGone("Show all 17")
    }

    @Test
    fun someoneElseSeesTheRolesButNoEditor() = withApp { app ->
        app.backend.users.add(json("email" to "tech@lanberio.test", "password" to "password123", "firstName" to "Tina", "lastName" to "Tech", "role" to "TECHNICIAN"))
        app.signIn("tech@lanberio.test")
        app.click("More")
        app.click("Settings")
        app.click("Roles & Permissions")
        app.waitFor("Technician")
        app.waitFor("4 permissions")
        // For a non-admin the role rows have no click action, and no editor is offered.
        assertFalse(clickable(app, "Technician"))
        assertFalse(clickable(app, "Manager"))
        assertNull(app.texts().firstOrNull { it.startsWith("Show all") })
    }

    @Test
    fun notificationsViewModelLoadsAndMarksReadThroughTheDi() = withApp { app ->
        app.signIn()
        val me = app.admin()["id"]
        repeat(2) { app.backend.notifications.add(json("userId" to me, "type" to "callout", "title" to "Callout ${it + 1}", "body" to "New callout", "isRead" to false)) }
        // Taken from the activity's ViewModelProvider, so it is built the way the app builds it
        // and talks to the running backend.
        val vm = ViewModelProvider(app.activity)[NotificationsViewModel::class.java]
        // until polls, keeping the app running, until the condition holds or it times out.
        app.until("timed out") { vm.uiState.value.notifications.size == 2 }
        assertEquals(2, vm.uiState.value.unreadCount)
        val first = vm.uiState.value.notifications.first().id
        vm.markAsRead(first)
        app.until("timed out") { vm.uiState.value.unreadCount == 1 }
        // Marking one notification read must reach the backend row, not only the UI state.
        assertEquals(true, app.backend.notifications.rows.getValue(first)["isRead"])
        vm.markAllRead()
        app.until("timed out") { vm.uiState.value.unreadCount == 0 }
        assertTrue(app.backend.notifications.rows.values.all { it["isRead"] == true })
    }

    // ---- semantics and view helpers ----

    private fun nodes(app: AppScreen): List<SemanticsNode> {
        // The content view's first child must be a ComposeView, and its first child is the root
        // that exposes the semantics owner.
        val view = app.activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        // Depth-first, parents before children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // The unmerged tree keeps every text on its own node, so helpers can climb through parent
        // to the node that holds the action.
        return all((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Empty when the node has no text.
     */
    private fun SemanticsNode.ownTexts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Types into the field whose label is exactly [label] (several labels here share words). */
    private fun setText(app: AppScreen, label: String, value: String) {
        app.waitFor(label)
        // Matches on an exact text equal to the label, then climbs to the nearest ancestor with
        // SetText; !! throws if no ancestor has it.
        var node: SemanticsNode? = nodes(app).first { label in it.ownTexts() }
        while (node!!.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        // Idles the main looper so the new value is composed before the next step.
        ShadowLooper.idleMainLooper()
    }

    private fun clickableAncestor(app: AppScreen, text: String): SemanticsNode? {
        // Starts at the node waitFor returns and climbs to the nearest ancestor with OnClick; it
        // ends at null past the root, meaning nothing there is clickable.
        var node: SemanticsNode? = app.waitFor(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node
    }

    private fun clickable(app: AppScreen, text: String) = clickableAncestor(app, text) != null

    /**
     * A node carrying the Disabled property is disabled; !! requires a clickable ancestor to
     * exist.
     */
    private fun enabled(app: AppScreen, text: String) = clickableAncestor(app, text)!!.config.getOrNull(SemanticsProperties.Disabled) == null

    /** Flips the [index]th switch on screen. */
    private fun toggle(app: AppScreen, index: Int) {
        // Takes the index-th node with the switch role, in tree order, and invokes its click
        // action.
        val switch = nodes(app).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch }[index]
        switch.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    private fun webView(app: AppScreen): WebView {
        // Depth-first search of the view tree for the first WebView.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        // The WebView is made once the stored token has been read.
        app.until("timed out") { find(app.activity.window.decorView) != null }
        return find(app.activity.window.decorView)!!
    }

    private fun waitForScript(app: AppScreen, web: WebView): String {
        // Polls until the shadow has recorded a script, then returns the last one recorded.
        app.until("timed out") { shadowOf(web).lastEvaluatedJavascript != null }
        return shadowOf(web).lastEvaluatedJavascript
    }

    private fun changePassword(app: AppScreen, current: String, new: String, confirm: String) {
        setText(app, "Current Password", current)
        setText(app, "New Password", new)
        setText(app, "Confirm New Password", confirm)
        app.click("Update Password")
    }

    private fun verify(app: AppScreen, code: String) {
        setText(app, "6-digit verification code", code)
        app.click("Verify")
    }

    private fun fillDeleteForm(app: AppScreen, password: String, phrase: String) {
        app.click("Delete My Account")
        setText(app, "Your Password", password)
        setText(app, "Type 'DELETE MY ACCOUNT'", phrase)
    }

    /** Signs in through the API (another device) and returns that session's token. */
    private fun login(app: AppScreen, email: String, password: String): String {
        val body = """{"email":"$email","password":"$password"}""".toRequestBody("application/json".toMediaType())
        val text = OkHttpClient().newCall(Request.Builder().url(app.backend.baseUrl + "api/auth/login").post(body).build()).execute().body!!.string()
        // Takes the first "token" value out of the login response text.
        return Regex("\"token\":\"([^\"]+)\"").find(text)!!.groupValues[1]
    }
}
