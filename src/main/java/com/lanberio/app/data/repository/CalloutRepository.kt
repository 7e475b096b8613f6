/*
 * Loads and changes callouts through LanberioApi, turning each reply into a Result with apiCall or
 * apiCallNoBody and a callout-specific fallback message.
 */
package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.Callout
import com.lanberio.app.data.model.CalloutsResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalloutRepository @Inject constructor(private val api: LanberioApi) {

    /**
     * page defaults to 1 and the limit is always PAGE_SIZE, 20; Retrofit leaves null filters out
     * of the query.
     */
    suspend fun getCallouts(
        page: Int = 1,
        status: String? = null,
        search: String? = null,
        startDate: String? = null
    ): Result<CalloutsResponse> =
        apiCall("Failed to load callouts") { api.getCallouts(page, PAGE_SIZE, status, search, startDate) }

    /**
     * A failed lookup returns an Error with the HTTP code, for example 404, and the server's
     * message if it sent one.
     */
    suspend fun getCallout(id: String): Result<Callout> = apiCall("Failed to load callout") { api.getCallout(id) }

    suspend fun createCallout(data: Map<String, Any?>): Result<Callout> =
        apiCall("Failed to create callout") { api.createCallout(data) }

    suspend fun updateCallout(id: String, data: Map<String, Any?>): Result<Callout> =
        apiCall("Failed to update callout") { api.updateCallout(id, data) }

    /**
     * Uses apiCallNoBody, so a successful delete counts as Success without reading a body.
     */
    suspend fun deleteCallout(id: String): Result<Unit> = apiCallNoBody("Failed to delete callout") { api.deleteCallout(id) }
}
