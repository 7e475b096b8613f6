/*
 * Checks that a fresh app screen opens on the login form; close sits in finally so the screen is
 * released even when a waitFor fails.
 */
package com.lanberio.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsOnTheLoginFormWithNoStoredToken() {
        val app = AppScreen()
        try {
            app.waitFor("Sign in to your account")
            app.waitFor("Password")
        } finally {
            app.close()
        }
    }
}
