/*
 * Opens the app through AppScreen and waits for the sign-in form. If the lanberio.email property
 * is set, it fills Email and Password and submits. It then prints the visible texts with the
 * backend's base URL and closes the screen.
 */
package com.lanberio.app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start (README): the backend stand-in and MainActivity under Robolectric, its host.
 * Prints what the screen shows; -Dlanberio.email / -Dlanberio.password sign in first.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun run() {
        val app = AppScreen()
        app.waitFor("Sign In")
        val email = System.getProperty("lanberio.email")
        if (email != null) {
            app.type("Email", email)
            app.type("Password", System.getProperty("lanberio.password", ""))
            app.click("Sign In")
            // The fixed pause gives the sign-in call time to finish before the screen is read.
            Thread.sleep(2000)
        }
        app.waitFor("")
        println("LANBERIO on ${app.backend.baseUrl}: " + app.texts())
        app.close()
    }
}
