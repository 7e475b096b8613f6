/*
 * Customer lookups and changes through LanberioApi, each reply turned into a Result by apiCall or
 * apiCallNoBody with its own fallback message.
 */
package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.CreateCustomerRequest
import com.lanberio.app.data.model.Customer
import com.lanberio.app.data.model.CustomersResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CustomerRepository @Inject constructor(private val api: LanberioApi) {

    /**
     * The only list call here whose limit can be overridden; it defaults to PAGE_SIZE.
     */
    suspend fun getCustomers(page: Int = 1, search: String? = null, limit: Int = PAGE_SIZE): Result<CustomersResponse> =
        apiCall("Failed to load customers") { api.getCustomers(page, limit, search) }

    suspend fun getCustomer(id: String): Result<Customer> = apiCall("Failed to load customer") { api.getCustomer(id) }

    /**
     * Takes a typed CreateCustomerRequest, while updateCustomer below takes a map.
     */
    suspend fun createCustomer(request: CreateCustomerRequest): Result<Customer> =
        apiCall("Failed to create customer") { api.createCustomer(request) }

    suspend fun updateCustomer(id: String, data: Map<String, Any?>): Result<Customer> =
        apiCall("Failed to update customer") { api.updateCustomer(id, data) }

    /**
     * A successful reply counts as Success without its body being read.
     */
    suspend fun deleteCustomer(id: String): Result<Unit> =
        apiCallNoBody("Failed to delete customer") { api.deleteCustomer(id) }
}
