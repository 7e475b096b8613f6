/*
 * Tests SupplierRepository search, partial update, delete and the required name field.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.SupplierRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class SupplierRepositoryTest : RepositoryTest() {
    private val suppliers by lazy { SupplierRepository(api) }

    @Test
    fun createSearchUpdateDelete() {
        val parts = run { suppliers.createSupplier(mapOf("name" to "Parts Direct", "contactPerson" to "Lee", "addressLine1" to "9 Dock Rd", "city" to "Durban")) }.ok()
        run { suppliers.createSupplier(mapOf("name" to "Cable World", "city" to "Cape Town")) }.ok()
        // "durban" matches Parts Direct by its city, not its name, giving one result on one page.
        val found = run { suppliers.getSuppliers(search = "durban") }.ok()
        assertEquals(listOf("Parts Direct"), found.suppliers.map { it.name })
        assertEquals(1 to 1, found.pagination.total to found.pagination.totalPages)
        // Updating only contactPerson keeps addressLine1. After deletion, fetching gives 404, and
        // a supplier without a name is refused with 400.
        assertEquals("Kim" to "9 Dock Rd", run { suppliers.updateSupplier(parts.id, mapOf("contactPerson" to "Kim")) }.ok().run { contactPerson to addressLine1 })
        run { suppliers.deleteSupplier(parts.id) }.ok()
        run { suppliers.getSupplier(parts.id) }.failsWith(404, "Not found")
        run { suppliers.createSupplier(mapOf("city" to "Nowhere")) }.failsWith(400, "Required: name")
    }
}
