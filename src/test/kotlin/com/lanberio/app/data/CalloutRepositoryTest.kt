/*
 * Tests CalloutRepository and CalloutNoteRepository: list filters, status timestamps, linked
 * people, and notes with uploaded photos. The create helper fixes customer cus_1 and the site, so
 * numbers such as CO-0002 follow creation order.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.CalloutNoteRepository
import com.lanberio.app.data.repository.CalloutRepository
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import java.io.File

class CalloutRepositoryTest : RepositoryTest() {
    /**
     * Lazy so the repository is built after signIn has set api; a plain initializer would read the
     * lateinit api during construction.
     */
    private val callouts by lazy { CalloutRepository(api) }
    private val notes by lazy { CalloutNoteRepository(api) }
    private fun create(date: String, problem: String) = run {
        callouts.createCallout(mapOf("customerId" to "cus_1", "siteAddress" to "5 Oak St", "siteCity" to "Johannesburg", "scheduledDate" to date,
            "scheduledTime" to "09:30", "problemDescription" to problem, "priority" to "high", "status" to "SCHEDULED"))
    }.ok()

    @Test
    fun startDateStatusAndSearchFilters() {
        create("2030-03-02", "Geyser leak")
        val late = create("2030-04-10", "No power")
        run { callouts.updateCallout(late.id, mapOf("status" to "IN_PROGRESS")) }.ok()
        // Only the 2030-04-10 callout falls after the 2030-04-01 start date. The lowercase search
        // "geyser" still matches "Geyser leak".
        assertEquals(listOf("CO-0002"), run { callouts.getCallouts(startDate = "2030-04-01") }.ok().callouts.map { it.calloutNumber })
        assertEquals(listOf(late.id), run { callouts.getCallouts(status = "IN_PROGRESS") }.ok().callouts.map { it.id })
        assertEquals(listOf("Geyser leak"), run { callouts.getCallouts(search = "geyser") }.ok().callouts.map { it.problemDescription })
    }

    @Test
    fun statusChangesStampTimesAndUnknownIdsFail() {
        val callout = create("2030-03-02", "Geyser leak")
        // The created callout comes back with cus_1 resolved to its customer name and the
        // technician named as the signed-in admin.
        assertEquals("Thabo Nkosi" to "Alex Admin", callout.customer?.displayName to callout.technician?.displayName)
        val started = run { callouts.updateCallout(callout.id, mapOf("status" to "IN_PROGRESS")) }.ok()
        assertNotNull(started.startedAt)
        assertEquals("COMPLETED", run { callouts.updateCallout(callout.id, mapOf("status" to "COMPLETED", "resolutionNotes" to "Fixed")) }.ok().status)
        run { callouts.getCallout("co_404") }.failsWith(404, "Not found")
    }

    @Test
    fun notesPhotosAndUploadsServedBack() {
        val callout = create("2030-03-02", "Geyser leak")
        // The uploaded file is fetched back from its returned URL with the test client and must
        // keep its four bytes and an image/png type.
        val photo = File(context.cacheDir, "site.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        val upload = run { notes.uploadFile(photo, "photo") }.ok()
        val served = client.newCall(Request.Builder().url(upload.url).build()).execute()
        assertEquals("image/png", served.header("Content-Type"))
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), served.body!!.bytes())

        run { notes.createNote(callout.id, mapOf("type" to "TEXT", "content" to "Arrived")) }.ok()
        run { notes.createNote(callout.id, mapOf("type" to "IMAGE", "attachmentUrl" to upload.url)) }.ok()
        // Notes list in creation order, and the IMAGE note's attachment URL also shows up among
        // the callout's photos.
        assertEquals(listOf("TEXT", "IMAGE"), run { notes.getNotes(callout.id) }.ok().map { it.type })
        assertEquals(listOf(upload.url), run { callouts.getCallout(callout.id) }.ok().photos!!.map { it.url })
        run { notes.getNotes("co_404") }.failsWith(404, "Not found")
    }
}
