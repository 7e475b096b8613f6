/*
 * Turns Retrofit Responses into the app's Result type; each repository wraps its API call in
 * apiCall or apiCallNoBody and passes its own fallback message for failures.
 */
package com.lanberio.app.data.repository

import com.google.gson.Gson
import com.lanberio.app.data.model.ApiError
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/** Page size sent with every list request. */
internal const val PAGE_SIZE = 20

private val gson = Gson()

/** Success with the body, or Error with the server's {"error": "..."} (else [fallback]) and the HTTP code. */
internal suspend fun <T> apiCall(fallback: String, call: suspend () -> Response<T>): Result<T> {
    return try {
        val response = call()
        val body = response.body()
        // A 2xx reply with an empty body, such as a 204, becomes an Error carrying the fallback
        // message and the code.
        if (response.isSuccessful && body != null) {
            Result.Success(body)
        } else {
            Result.Error(errorMessage(response, fallback), response.code())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Network and parsing failures become an Error without an HTTP code argument.
        Result.Error(e.message ?: "Network error")
    }
}

/** Like [apiCall] for replies whose body is not read (deletes, mark as read). */
internal suspend fun apiCallNoBody(fallback: String, call: suspend () -> Response<Unit>): Result<Unit> {
    return try {
        val response = call()
        if (response.isSuccessful) Result.Success(Unit) else Result.Error(errorMessage(response, fallback), response.code())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.Error(e.message ?: "Network error")
    }
}

/** The server's {"error": "..."} message, else [fallback]. */
internal fun errorMessage(response: Response<*>, fallback: String): String =
    try {
        // The error body can be read only once. A 404 with {"error":"Not found"} yields Not found;
        // a missing or unparsable body yields fallback.
        gson.fromJson(response.errorBody()?.string(), ApiError::class.java)?.error
    } catch (_: Exception) {
        null
    } ?: fallback
