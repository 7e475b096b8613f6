package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.InventoryItem
import com.lanberio.app.data.model.InventoryResponse
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Inventory lookups and changes through LanberioApi, each reply wrapped in a Result with an
 * item-specific fallback message.
 */
@Singleton
class InventoryRepository @Inject constructor(private val api: LanberioApi) {

    /**
     * page defaults to 1; every page asks for PAGE_SIZE items, and a null search is left out of
     * the query.
     */
    suspend fun getInventory(page: Int = 1, search: String? = null): Result<InventoryResponse> =
        apiCall("Failed to load inventory") { api.getInventory(page, PAGE_SIZE, search) }

    suspend fun getItem(id: String): Result<InventoryItem> = apiCall("Failed to load item") { api.getInventoryItem(id) }

    suspend fun createItem(data: Map<String, Any?>): Result<InventoryItem> =
        apiCall("Failed to create item") { api.createInventoryItem(data) }

    suspend fun updateItem(id: String, data: Map<String, Any?>): Result<InventoryItem> =
        apiCall("Failed to update item") { api.updateInventoryItem(id, data) }

    /**
     * Uses apiCallNoBody, so a successful reply counts as Success even without a body.
     */
    suspend fun deleteItem(id: String): Result<Unit> = apiCallNoBody("Failed to delete item") { api.deleteInventoryItem(id) }
}
