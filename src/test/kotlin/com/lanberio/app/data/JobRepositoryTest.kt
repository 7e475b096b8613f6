/*
 * Tests JobRepository status filter, search, timestamps and delete, with jobs created for customer
 * cus_3 in status booked_in.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.JobRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

class JobRepositoryTest : RepositoryTest() {
    private val jobs by lazy { JobRepository(api) }
    private fun create(brand: String, model: String) = run {
        jobs.createJob(mapOf("customerId" to "cus_3", "deviceType" to "Phone", "deviceBrand" to brand, "deviceModel" to model,
            "problemDescription" to "Cracked screen", "priority" to "medium", "status" to "booked_in"))
    }.ok()

    @Test
    fun statusFilterAndSearch() {
        val phone = create("Samsung", "A52")
        create("Apple", "iPhone 12")
        // Only the Samsung job moves to awaiting_parts, so the status filter returns it alone.
        run { jobs.updateJob(phone.id, mapOf("status" to "awaiting_parts")) }.ok()
        assertEquals(listOf(phone.id), run { jobs.getJobs(status = "awaiting_parts") }.ok().jobs.map { it.id })
        // Lowercase "iphone" matches the Apple job's model; it was created second, hence JOB-0002.
        val apple = run { jobs.getJobs(search = "iphone") }.ok()
        assertEquals(listOf("JOB-0002"), apple.jobs.map { it.jobNumber })
        assertEquals(1, apple.pagination.totalPages)
    }

    @Test
    fun createUpdateDelete() {
        val job = create("Samsung", "A52")
        // Creation resolves cus_3 to Anna van Wyk and stamps bookedInAt; moving to completed
        // stamps completedAt and keeps repairNotes.
        assertEquals("Anna van Wyk", job.customer?.displayName)
        assertNotNull(job.bookedInAt)
        val done = run { jobs.updateJob(job.id, mapOf("status" to "completed", "repairNotes" to "New screen")) }.ok()
        assertEquals("New screen", done.repairNotes)
        assertNotNull(done.completedAt)
        run { jobs.deleteJob(job.id) }.ok()
        run { jobs.getJob(job.id) }.failsWith(404, "Not found")
    }
}
