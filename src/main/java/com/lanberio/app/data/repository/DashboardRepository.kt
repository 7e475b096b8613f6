/*
 * Fetches the dashboard summary as a Result in one unparameterized call.
 */
package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.DashboardResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DashboardRepository @Inject constructor(private val api: LanberioApi) {

    suspend fun getDashboard(): Result<DashboardResponse> = apiCall("Failed to load dashboard") { api.getDashboard() }
}
