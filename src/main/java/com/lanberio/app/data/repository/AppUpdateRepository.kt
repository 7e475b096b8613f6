/*
 * Asks the backend whether the given app version is current, always reporting the platform as
 * "android", and wraps the outcome in Result; HTTP failures keep their status code, while thrown
 * exceptions do not.
 */
package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.ApiError
import com.lanberio.app.data.model.AppVersionResponse
import com.google.gson.Gson
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUpdateRepository @Inject constructor(private val api: LanberioApi) {

    private val gson = Gson()

    suspend fun checkForUpdate(currentVersion: String): Result<AppVersionResponse> {
        return try {
            val response = api.checkAppVersion("android", currentVersion)
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!)
            } else {
                // Prefers the server's ApiError.error text; a missing or unparsable error body, or
                // a null field, falls back to the fixed message.
                val error = try {
                    gson.fromJson(response.errorBody()?.string(), ApiError::class.java)?.error
                } catch (_: Exception) { null }
                    ?: "Failed to check for updates"
                Result.Error(error, response.code())
            }
        } catch (e: Exception) {
            Result.Error(e.message ?: "Network error")
        }
    }
}
