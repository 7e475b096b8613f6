/*
 * Drives the sign-in screen on a fresh AppScreen per test. Outcomes are checked through screen
 * texts, the token store, started activities and the clipboard. The local withApp shadows the
 * file-level one and can take a pre-built AppScreen for tests that need a stored token or an
 * earlier crash log. It always closes the screen.
 */
package com.lanberio.app

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.lanberio.app.data.api.ACCESS_TOKEN_KEY
import com.lanberio.app.data.api.tokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private fun withApp(app: AppScreen = AppScreen(), body: (AppScreen) -> Unit) =
        try { body(app) } finally { app.close() }

    @Test
    fun signsInWithEmailAndPasswordAndShowsTheHomeBar() = withApp { app ->
        app.signIn()
        listOf("Home", "Callouts", "Customers", "Invoices", "More").forEach { app.waitFor(it) }
        assertNotNull(runBlocking { app.activity.tokenStore.data.first()[ACCESS_TOKEN_KEY] })
    }

    @Test
    fun wrongPasswordShowsTheServersErrorAndAnEmptyFieldIsRefused() = withApp { app ->
        app.type("Email", "admin@lanberio.test")
        // The Sign In text sits in its own child node, so its parent is the button, which carries
        // Disabled while the password is empty.
        val button = app.waitFor("Sign In").parent!!
        assertNotNull("Sign In enabled with no password", button.config.getOrNull(SemanticsProperties.Disabled))
        app.type("Password", "wrong")
        app.click("Sign In")
        app.waitFor("Invalid email or password")
    }

    @Test
    fun googleButtonOpensTheSignInPageAndTheCallbackLinkSignsIn() = withApp { app ->
        // The Google client id arrives with initLogin; until then the button opens nothing.
        val tab = (1..300).firstNotNullOf {
            app.click("Google")
            Thread.sleep(50)
            shadowOf(app.activity).nextStartedActivity
        }
        val page = tab.data!!
        assertEquals("accounts.google.com", page.host)
        assertEquals(app.backend.baseUrl + "api/auth/google/callback", page.getQueryParameter("redirect_uri"))
        // The sign-in service stand-in: the backend's callback answers with the app's deep link.
        val callback = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(page.getQueryParameter("redirect_uri") + "?code=stub&state=android").build()).execute()
        // Redirects are not followed, so the Location header of the backend's answer holds the
        // deep link, which is then delivered as a view intent.
        val link = callback.header("Location")!!
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        app.waitFor("More")
    }

    @Test
    fun aMalformedDeepLinkShowsAnError() = withApp { app ->
        app.waitFor("Sign In")
        // The data parameter is not valid percent-encoding, so handling the link must fail and
        // show the error instead of signing in.
        app.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lanberio://auth?token=t&data=%%%")))
        app.waitFor("Google Sign-In failed")
    }

    @Test
    fun aStoredTokenTheBackendRejectsReturnsToLogin() = withApp(AppScreen(storedToken = "revoked")) { app ->
        app.waitFor("Sign in to your account")
    }

    @Test
    fun aCrashIsLoggedAndReportedOnTheNextStart() {
        val application = RuntimeEnvironment.getApplication()
        val log = LanberioApp.getCrashLogFile(application)
        // join waits for the thread to die, so its uncaught exception has been handled and the log
        // written before the log is read.
        Thread { throw IllegalStateException("boom") }.apply { start(); join() }
        assertTrue(log.readText().contains("IllegalStateException: boom"))
        // previousCrash keeps AppScreen from deleting the log, so the app finds it at start and
        // offers the report.
        withApp(AppScreen(previousCrash = true)) { app ->
            app.waitFor("Previous Crash Report")
            app.click("Copy")
            val clip = (application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
            assertTrue(clip.getItemAt(0).text.contains("boom"))
            app.click("Dismiss")
            // Dismissing deletes the log file, so the report does not come back at the next start.
            assertFalse(File(log.path).exists())
            assertFalse(app.texts().contains("Previous Crash Report"))
        }
    }
}
