/*
 * Workshop job lookups and changes through LanberioApi, each reply wrapped in a Result with a
 * job-specific fallback message.
 */
package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.JobsResponse
import com.lanberio.app.data.model.WorkshopJob
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class JobRepository @Inject constructor(private val api: LanberioApi) {

    /**
     * page defaults to 1 with PAGE_SIZE per page; null filters are left out of the query.
     */
    suspend fun getJobs(page: Int = 1, status: String? = null, search: String? = null): Result<JobsResponse> =
        apiCall("Failed to load jobs") { api.getJobs(page, PAGE_SIZE, status, search) }

    suspend fun getJob(id: String): Result<WorkshopJob> = apiCall("Failed to load job") { api.getJob(id) }

    suspend fun createJob(data: Map<String, Any?>): Result<WorkshopJob> = apiCall("Failed to create job") { api.createJob(data) }

    suspend fun updateJob(id: String, data: Map<String, Any?>): Result<WorkshopJob> =
        apiCall("Failed to update job") { api.updateJob(id, data) }

    /**
     * Uses apiCallNoBody, so a successful reply counts as Success even without a body.
     */
    suspend fun deleteJob(id: String): Result<Unit> = apiCallNoBody("Failed to delete job") { api.deleteJob(id) }
}
