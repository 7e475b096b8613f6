package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.Lead
import com.lanberio.app.data.model.LeadsResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LeadRepository @Inject constructor(private val api: LanberioApi) {

    suspend fun getLeads(page: Int = 1, status: String? = null, search: String? = null): Result<LeadsResponse> =
        apiCall("Failed to load leads") { api.getLeads(page, PAGE_SIZE, status, search) }

    suspend fun getLead(id: String): Result<Lead> = apiCall("Failed to load lead") { api.getLead(id) }

    suspend fun getLeadById(id: String): Result<Lead> = getLead(id)

    suspend fun createLead(data: Map<String, Any?>): Result<Lead> =
        apiCall("Failed to create lead") { api.createLead(data) }

    suspend fun updateLead(id: String, data: Map<String, Any?>): Result<Lead> =
        apiCall("Failed to update lead") { api.updateLead(id, data) }

    suspend fun deleteLead(id: String): Result<Unit> = apiCallNoBody("Failed to delete lead") { api.deleteLead(id) }
}
