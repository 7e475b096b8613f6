/*
 * Calls the account-level LanberioApi methods directly and checks raw HTTP codes, not repository
 * Results. Later steps depend on earlier ones, such as login needing the changed password.
 */
package com.lanberio.app.data

import com.lanberio.app.data.api.ApiConfig
import com.lanberio.app.data.model.LoginRequest
import com.lanberio.stubs.json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The security and settings calls the settings view models make on LanberioApi directly. */
class AccountApiTest : RepositoryTest() {
    @Test
    fun passwordChangeAndTwoFactorSetup() {
        // A wrong current password gets 400 and changes nothing; after the real change the old
        // password is refused and only the new one logs in.
        assertEquals(400, run { api.changePassword(mapOf("currentPassword" to "nope", "newPassword" to "longer-secret")) }.code())
        assertTrue(run { api.changePassword(mapOf("currentPassword" to PASSWORD, "newPassword" to "longer-secret")) }.isSuccessful)
        run { auth.login(EMAIL, PASSWORD) }.failsWith(401, "Invalid email or password")
        run { auth.login(EMAIL, "longer-secret") }.ok()

        val setup = run { api.setup2FA() }.body()!!
        assertTrue(setup.otpauthUri.contains(setup.secret))
        assertEquals(400, run { api.verify2FA(mapOf("code" to "000000x")) }.code())
        // The valid code comes from backend.totpFor for the same account after setup2FA; the
        // malformed code above is refused with 400.
        assertTrue(run { api.verify2FA(mapOf("code" to backend.totpFor(EMAIL))) }.isSuccessful)
        assertTrue(run { api.getSessionInfo() }.body()!!.twoFactorEnabled)
        assertTrue(run { api.disable2FA(mapOf("password" to "longer-secret")) }.isSuccessful)
        assertEquals(false, run { api.getSessionInfo() }.body()!!.twoFactorEnabled)
    }

    @Test
    fun rolesPaymentsSessionsAndAccountDeletion() {
        assertTrue(run { api.updateRole(mapOf("role" to "SALES", "permissions" to listOf("customers"))) }.isSuccessful)
        assertEquals(listOf("customers"), run { api.getRoles() }.body()!!.roles.first { it.role == "SALES" }.permissions)
        assertEquals(404, run { api.updateRole(mapOf("role" to "GHOST", "permissions" to emptyList<String>())) }.code())
        assertEquals(0, run { api.getPaymentHistory() }.body()!!.payments.size)
        // The payment is added straight to the backend's list, so the history moves from 0 to 1
        // without an API call.
        backend.payments.add(json("amount" to 499.0, "reference" to "SUB-0001"))
        assertEquals(1, run { api.getPaymentHistory() }.body()!!.payments.size)

        // A second login issues another token. After revokeAllSessions that token gets 401 on a
        // plain OkHttpClient without the app's interceptors, while the current session still
        // passes getSessionInfo.
        val other = run { api.login(LoginRequest(EMAIL, PASSWORD)) }.body()!!.token
        assertTrue(run { api.revokeAllSessions() }.isSuccessful)
        val probe = Request.Builder().url(ApiConfig.baseUrl + "api/dashboard").header("Authorization", "Bearer $other").build()
        assertEquals(401, OkHttpClient().newCall(probe).execute().code)
        assertTrue(run { api.getSessionInfo() }.isSuccessful)
        // Deletion needs the right password; afterwards the admin's credentials no longer log in.
        assertEquals(400, run { api.deleteAccount(mapOf("password" to "nope")) }.code())
        assertTrue(run { api.deleteAccount(mapOf("password" to PASSWORD)) }.isSuccessful)
        run { auth.login(EMAIL, PASSWORD) }.failsWith(401, "Invalid email or password")
    }
}
