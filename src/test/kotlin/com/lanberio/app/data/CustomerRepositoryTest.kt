/*
 * Tests CustomerRepository paging, search and create/update/delete over three seeded customers.
 */
package com.lanberio.app.data

import com.lanberio.app.data.model.CreateCustomerRequest
import com.lanberio.app.data.repository.CustomerRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class CustomerRepositoryTest : RepositoryTest() {
    private val customers by lazy { CustomerRepository(api) }

    @Test
    fun searchAndPaging() {
        // With three customers and limit 2, page 2 holds only the third, Thabo Nkosi, and
        // totalPages is 2. The lowercase "cape" still finds Cape Fix Ltd.
        val second = run { customers.getCustomers(page = 2, limit = 2) }.ok()
        assertEquals(listOf(2, 2, 3, 2), second.pagination.run { listOf(page, limit, total, totalPages) })
        assertEquals(listOf("Thabo Nkosi"), second.customers.map { it.displayName })
        assertEquals(listOf("Cape Fix Ltd"), run { customers.getCustomers(search = "cape") }.ok().customers.map { it.displayName })
    }

    @Test
    fun createUpdateDelete() {
        val created = run { customers.createCustomer(CreateCustomerRequest("Zed Repairs", "zed@example.test", "011 555", "Zed Pty", "1 Main Rd", "Pretoria", null)) }.ok()
        assertEquals(listOf("Zed Repairs", "Zed Pty", "1 Main Rd"), listOf(created.displayName, created.companyName, created.addressLine1))
        // An update carrying only phone changes that field and keeps email and name as they were.
        val updated = run { customers.updateCustomer(created.id, mapOf("phone" to "012 999")) }.ok()
        assertEquals(listOf("012 999", "zed@example.test", "Zed Repairs"), listOf(updated.phone, updated.email, updated.displayName))
        // The new customer makes four in total; after deletion, fetching it gives 404.
        assertEquals(4, run { customers.getCustomers() }.ok().pagination.total)
        run { customers.deleteCustomer(created.id) }.ok()
        run { customers.getCustomer(created.id) }.failsWith(404, "Not found")
    }
}
