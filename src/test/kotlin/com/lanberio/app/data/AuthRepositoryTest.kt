/*
 * Covers AuthRepository sign-in state: the stored user and tenant after the base class's login,
 * session validation, Google sign-in by ID token and by callback redirect, and the update check. A
 * saved token the backend does not know fails validateSession.
 */
package com.lanberio.app.data

import android.net.Uri
import android.util.Base64
import com.lanberio.app.data.api.ApiConfig
import com.lanberio.app.data.repository.AppUpdateRepository
import kotlinx.coroutines.flow.first
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AuthRepositoryTest : RepositoryTest() {
    @Test
    fun loginStoresTheUserAndTenantAndAWrongPasswordIsRefused() {
        assertEquals("Alex Admin", run { auth.currentUser.first() }?.displayName)
        assertEquals("Lanberio Test Co", run { auth.currentTenant.first() }?.name)
        assertTrue(run { auth.validateSession() })
        run { auth.login(EMAIL, "wrong") }.failsWith(401, "Invalid email or password")
    }

    @Test
    fun withoutAValidTokenCallsAre401AndTheSessionIsCleared() {
        // After logout a direct API call gets 401. A deep-link token unknown to the backend fails
        // validateSession, and isLoggedIn then reads false.
        run { auth.logout() }
        assertEquals(401, run { api.getDashboard() }.code())
        run { auth.saveFromDeepLink("stale-token", """{"user":{"id":"u","email":"x@y","role":"R"},"tenant":{"id":"t","name":"T","slug":"t"}}""") }
        assertFalse(run { auth.validateSession() })
        assertFalse(run { auth.isLoggedIn.first() })
    }

    @Test
    fun googleSignInByIdTokenAndByTheCallbackDeepLink() {
        assertEquals("lanberio-stub.apps.googleusercontent.com", run { auth.getGoogleClientId() })
        assertEquals(EMAIL, run { auth.googleAuth("any-id-token") }.ok().user.email)

        val redirect = client.newBuilder().followRedirects(false).build()
            .newCall(Request.Builder().url("${ApiConfig.googleCallbackUrl}?code=abc&state=android").build()).execute()
        val link = Uri.parse(redirect.header("Location"))
        assertEquals(302 to "lanberio://auth", redirect.code to "${link.scheme}://${link.host}")
        val data = Base64.decode(link.getQueryParameter("data"), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        run { auth.logout() }
        run { auth.saveFromDeepLink(link.getQueryParameter("token")!!, String(data)) }
        assertTrue(run { auth.validateSession() })
        assertEquals(EMAIL, run { auth.currentUser.first() }?.email)
    }

    @Test
    fun updateCheckComparesVersions() {
        val updates = AppUpdateRepository(api)
        // 1.9.3 counts as older than 1.10.0, though a plain string compare would put it after,
        // since '9' > '1'. An equal version reports no update.
        val older = run { updates.checkForUpdate("1.9.3") }.ok()
        assertTrue(older.hasUpdate)
        assertEquals("1.10.0", older.latestVersion)
        assertFalse(run { updates.checkForUpdate("1.10.0") }.ok().hasUpdate)
    }
}
