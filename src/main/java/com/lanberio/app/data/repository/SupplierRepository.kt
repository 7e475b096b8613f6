package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.Supplier
import com.lanberio.app.data.model.SuppliersResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SupplierRepository @Inject constructor(private val api: LanberioApi) {

    suspend fun getSuppliers(page: Int = 1, search: String? = null): Result<SuppliersResponse> =
        apiCall("Failed to load suppliers") { api.getSuppliers(page, PAGE_SIZE, search) }

    suspend fun getSupplier(id: String): Result<Supplier> = apiCall("Failed to load supplier") { api.getSupplier(id) }

    suspend fun createSupplier(data: Map<String, Any?>): Result<Supplier> =
        apiCall("Failed to create supplier") { api.createSupplier(data) }

    suspend fun updateSupplier(id: String, data: Map<String, Any?>): Result<Supplier> =
        apiCall("Failed to update supplier") { api.updateSupplier(id, data) }

    suspend fun deleteSupplier(id: String): Result<Unit> = apiCallNoBody("Failed to delete supplier") { api.deleteSupplier(id) }
}
