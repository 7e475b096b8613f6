/*
 * Each test goes through signedIn, which builds a fresh AppScreen, signs in, runs the body and
 * always closes the screen. The tests then drive the home shell and check the results both on
 * screen and in the backend's stored rows, such as customers and registered devices.
 */
package com.lanberio.app

import android.Manifest
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private fun signedIn(body: (AppScreen) -> Unit) {
        val app = AppScreen()
        try {
            app.signIn()
            body(app)
        } finally {
            app.close()
        }
    }

    @Test
    fun tappingABarItemOpensItsScreen() = signedIn { app ->
        app.click("Customers")
        app.waitFor("Anna van Wyk")
    }

    @Test
    fun aNotificationTapOpensItsTarget() = signedIn { app ->
        val id = app.backend.customers.rows.values.first { it["email"] == "anna@example.test" }["id"]
        app.newIntent(Intent().putExtra("navigateTo", "customer").putExtra("targetId", id.toString()))
        app.waitFor("anna@example.test")
    }

    @Test
    fun signingInRegistersThePushTokenAndAsksForPermissions() = signedIn { app ->
        val token = FirebaseMessaging.getInstance().token.result
        val end = System.currentTimeMillis() + 10_000
        // Registration and the permission request both happen after sign-in, so the loop keeps
        // running the looper through waitFor until both are seen or 10 s pass.
        while ((app.backend.devices.rows.values.none { it["fcmToken"] == token } || shadowOf(app.activity).lastRequestedPermission == null) &&
            System.currentTimeMillis() < end) app.waitFor("More")
        // single also proves the token was registered only once.
        assertEquals("ANDROID", app.backend.devices.rows.values.single { it["fcmToken"] == token }["deviceType"])
        val asked = shadowOf(app.activity).lastRequestedPermission.requestedPermissions.toList()
        assertTrue(asked.toString(), asked.containsAll(listOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)))
    }

    @Test
    fun loggingOutAsksFirstThenUnregistersTheDeviceAndReturnsToLogin() = signedIn { app ->
        app.until("the device is not registered") { app.backend.devices.rows.isNotEmpty() }
        app.click("More")
        app.click("Settings")
        app.click("Logout")
        app.waitFor("Are you sure you want to sign out?")
        app.clickInDialog("Cancel")
        // Still signed in: the security page loads the session's details.
        app.click("Security")
        app.waitFor("Last login: ")
        assertTrue(app.backend.devices.rows.isNotEmpty())
        app.back()
        app.click("Logout")
        app.clickInDialog("Sign Out")
        app.waitFor("Sign in to your account")
        assertTrue(app.backend.devices.rows.isEmpty())
    }
}
