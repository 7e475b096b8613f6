/*
 * Tests LeadRepository paging, status filter, search and lifecycle.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.LeadRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class LeadRepositoryTest : RepositoryTest() {
    private val leads by lazy { LeadRepository(api) }

    @Test
    fun statusFilterSearchAndPaging() {
        // 21 leads give two pages with the second holding one lead, so a page holds 20. That lead
        // is Shop 0, the first created, so leads list newest first. Indexes 0, 3, … 18 are won, 7
        // in all.
        repeat(21) { run { leads.createLead(mapOf("businessName" to "Shop $it", "status" to if (it % 3 == 0) "won" else "new")) }.ok() }
        val second = run { leads.getLeads(page = 2) }.ok()
        assertEquals(listOf(2, 21, 2), second.pagination.run { listOf(page, total, totalPages) })
        assertEquals(listOf("Shop 0"), second.leads.map { it.businessName })
        assertEquals(7, run { leads.getLeads(status = "won") }.ok().leads.size)
        assertEquals(listOf("Shop 12"), run { leads.getLeads(search = "shop 12") }.ok().leads.map { it.businessName })
    }

    @Test
    fun createUpdateDelete() {
        // An estimatedValue sent as the string "2500" comes back as 2500.0, and status defaults to
        // new. A second delete of the same lead gives 404.
        val lead = run { leads.createLead(mapOf("businessName" to "Corner Cafe", "contactName" to "Sipho", "estimatedValue" to "2500")) }.ok()
        assertEquals("new" to 2500.0, lead.status to lead.estimatedValue)
        assertEquals("qualified", run { leads.updateLead(lead.id, mapOf("status" to "qualified")) }.ok().status)
        assertEquals("Sipho", run { leads.getLeadById(lead.id) }.ok().contactName)
        run { leads.deleteLead(lead.id) }.ok()
        run { leads.deleteLead(lead.id) }.failsWith(404, "Not found")
    }
}
