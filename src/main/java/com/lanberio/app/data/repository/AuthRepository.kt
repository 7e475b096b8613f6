/*
 * Holds the signed-in session. Login, Google sign-in and the deep-link handoff all write the
 * token, user and tenant into one preferences store, and the exposed flows re-read that store, so
 * observers see changes without polling. User and tenant are kept as Gson JSON strings and parsed
 * back on each emission. logout empties the store, which makes isLoggedIn emit false and both
 * profile flows emit null; validateSession clears it the same way when the server answers 401.
 */
package com.lanberio.app.data.repository

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.edit
import com.lanberio.app.data.api.TokenKeys
import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.api.getTokenStore
import com.lanberio.app.data.model.ApiError
import com.lanberio.app.data.model.DeepLinkAuthData
import com.lanberio.app.data.model.GoogleAuthRequest
import com.lanberio.app.data.model.LoginRequest
import com.lanberio.app.data.model.LoginResponse
import com.lanberio.app.data.model.Tenant
import com.lanberio.app.data.model.User
import dagger.hilt.android.qualifiers.ApplicationContext
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val TAG = "AuthRepository"

@Singleton
class AuthRepository @Inject constructor(
    private val api: LanberioApi,
    @ApplicationContext private val context: Context
) {
    private val gson = Gson()

    /**
     * Emits true whenever a token key exists in the store; the token itself is not checked here,
     * so a stale token still reads as logged in until validateSession runs.
     */
    val isLoggedIn: Flow<Boolean> = context.getTokenStore().data.map { prefs ->
        prefs[TokenKeys.AUTH_TOKEN] != null
    }

    val currentUser: Flow<User?> = context.getTokenStore().data.map { prefs ->
        prefs[TokenKeys.USER_JSON]?.let { gson.fromJson(it, User::class.java) }
    }

    val currentTenant: Flow<Tenant?> = context.getTokenStore().data.map { prefs ->
        prefs[TokenKeys.TENANT_JSON]?.let { gson.fromJson(it, Tenant::class.java) }
    }

    /**
     * The property currentUser already compiles to a JVM getter named getCurrentUser, so this
     * function needs another JVM name to avoid a signature clash; the same holds for
     * getCurrentTenant below.
     */
    @JvmName("currentUserFlow")
    fun getCurrentUser(): Flow<User?> = currentUser

    @JvmName("currentTenantFlow")
    fun getCurrentTenant(): Flow<Tenant?> = currentTenant

    /**
     * Writes all three keys inside one edit transaction, so collectors of the flows above see the
     * token, user and tenant change together.
     */
    private suspend fun saveAuth(data: LoginResponse) {
        context.getTokenStore().edit { prefs ->
            prefs[TokenKeys.AUTH_TOKEN] = data.token
            prefs[TokenKeys.USER_JSON] = gson.toJson(data.user)
            prefs[TokenKeys.TENANT_JSON] = gson.toJson(data.tenant)
        }
    }

    /**
     * Returns null both for a failed HTTP reply and for any thrown exception, so callers cannot
     * tell the two apart.
     */
    suspend fun getGoogleClientId(): String? {
        return try {
            val resp = api.getGoogleClientId()
            if (resp.isSuccessful) resp.body()?.clientId else null
        } catch (e: Exception) {
            null
        }
    }

    suspend fun googleAuth(idToken: String): Result<LoginResponse> {
        return try {
            Log.d("AuthRepository", "Attempting Google auth")
            val response = api.googleAuth(GoogleAuthRequest(idToken))
            val code = response.code()
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                val errorBody = response.errorBody()?.string()
                Log.w("AuthRepository", "Google auth failed with code $code: $errorBody")
                // Only ApiError.error is read here; unlike login, the message field is not tried
                // before the fallback that includes the status code.
                val errorMessage = try {
                    gson.fromJson(errorBody, ApiError::class.java)?.error ?: "Google sign-in failed ($code)"
                } catch (_: Exception) {
                    "Google sign-in failed ($code)"
                }
                // The early return skips saveAuth, so a failed sign-in leaves any previously
                // stored session untouched.
                return Result.Error(errorMessage, code)
            }
            Log.d("AuthRepository", "Google auth successful, saving auth data")
            saveAuth(body)
            Result.Success(body)
        } catch (e: Exception) {
            Log.e("AuthRepository", "Google auth exception", e)
            Result.Error(e.message ?: "Network error")
        }
    }

    suspend fun login(email: String, password: String): Result<LoginResponse> {
        return try {
            Log.d("AuthRepository", "Attempting login for email: $email")
            val response = api.login(LoginRequest(email, password))
            val code = response.code()
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                val errorBody = response.errorBody()?.string()
                Log.w("AuthRepository", "Login failed with code $code: $errorBody")
                val errorMessage = try {
                    val err = gson.fromJson(errorBody, ApiError::class.java)
                    // Tries the error field, then message, then a generic text with the code; for
                    // example, a 500 with an unparsable body yields "Login failed (500)".
                    err?.error ?: err?.message ?: "Login failed ($code)"
                } catch (_: Exception) {
                    "Login failed ($code)"
                }
                return Result.Error(errorMessage, code)
            }
            Log.d("AuthRepository", "Login successful, saving auth data")
            saveAuth(body)
            Result.Success(body)
        } catch (e: Exception) {
            Log.e("AuthRepository", "Login exception", e)
            Result.Error(e.message ?: "Network error")
        }
    }

    suspend fun logout() {
        context.getTokenStore().edit { it.clear() }
    }

    /**
     * Unlike the login paths, parsing and storage errors here are not caught and reach the caller;
     * the token arrives separately, while user and tenant are re-serialized from the parsed
     * payload.
     */
    suspend fun saveFromDeepLink(token: String, jsonData: String) {
        Log.d("AuthRepository", "Saving auth from deep link")
        val data = gson.fromJson(jsonData, DeepLinkAuthData::class.java)
        context.getTokenStore().edit { prefs ->
            prefs[TokenKeys.AUTH_TOKEN] = token
            prefs[TokenKeys.USER_JSON] = gson.toJson(data.user)
            prefs[TokenKeys.TENANT_JSON] = gson.toJson(data.tenant)
        }
    }

    /**
     * Probes the stored token with a dashboard request. Only a 401 clears the session and returns
     * false; any other status, such as 500, and any network exception keep the session and return
     * true, so offline starts do not log the user out.
     */
    suspend fun validateSession(): Boolean {
        return try {
            val r = api.getDashboard()
            val code = r.code()
            if (code == 401) {
                Log.w("AuthRepository", "Stored token invalid (401) - clearing auth")
                logout()
                false
            } else {
                Log.d("AuthRepository", "Session valid (code=$code)")
                true
            }
        } catch (e: Exception) {
            Log.e("AuthRepository", "Session validation failed (network?)", e)
            true
        }
    }
}
