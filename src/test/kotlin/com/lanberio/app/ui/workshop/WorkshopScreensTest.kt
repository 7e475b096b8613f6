/*
 * Drives the workshop job screens through Robolectric against the in-memory backend: list filters,
 * search and paging, the detail's status change, edit, sticker print and delete, creating a job
 * with a customer and photo, notification taps and failures. Jobs are seeded straight into the
 * backend with addJob. PrintRecorder replaces PrintManager here so sticker prints can be read
 * back, and withMenuOpen pauses frames around steps that leave a dropdown open.
 */
package com.lanberio.app.ui.workshop

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.lanberio.app.AppScreen
import com.lanberio.app.ui.invoices.openFromNotification
import com.lanberio.app.ui.invoices.post
import com.lanberio.app.withApp
import com.lanberio.stubs.json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PrintRecorder::class])
class WorkshopScreensTest {
    /**
     * Action of the intent Android starts for a runtime permission request; such intents are
     * skipped when looking for the camera intent.
     */
    private val PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS"

    /**
     * Runs [steps] with frames only as the clock advances: a shown dropdown menu checks its place on every frame,
     * so idling the looper would never end while one is open.
     */
    private fun withMenuOpen(steps: () -> Unit) {
        ShadowChoreographer.setPaused(true)
        try {
            steps()
        } finally {
            // Runs even when a step fails, since the pause is static state and would otherwise
            // stay on.
            ShadowChoreographer.setPaused(false)
        }
    }

    /**
     * Fields come after the defaults, so a field such as status replaces them (JOB-0021 below is
     * completed); the stored row's generated id is returned.
     */
    private fun AppScreen.addJob(number: String, vararg fields: Pair<String, Any?>) =
        backend.jobs.add(json("jobNumber" to number, "status" to "booked_in", "priority" to "medium", *fields))["id"] as String

    private fun AppScreen.openWorkshop() {
        signIn()
        click("More")
        click("Workshop")
        waitFor("Search jobs...")
    }

    @Test
    fun listFiltersSearchesPagesAndOpensJobsAndTheForm() = withApp { app ->
        (1..20).forEach { app.addJob("JOB-%04d".format(it), "deviceBrand" to "Nokia", "problemDescription" to "No power $it") }
        // JOB-0021 alone is completed, an Apple with a cracked screen and linked to cus_1, so each
        // filter below can single it out.
        app.addJob("JOB-0021", "status" to "completed", "deviceBrand" to "Apple", "problemDescription" to "Cracked screen", "customerId" to "cus_1")
        app.openWorkshop()
        // Page 1 holds the 20 newest; the loader at its end fetches page 2.
        app.waitFor("20 jobs")
        app.scrollListTo("JOB-0021", 20)
        app.waitFor("21 jobs")
        // Newest first, JOB-0021 down to JOB-0002 fill page 1, so JOB-0001 shows only once page 2
        // arrives.
        app.waitFor("JOB-0001")
        app.click("Completed")
        app.waitGone("JOB-0001")
        app.waitFor("Thabo Nkosi")
        // "Open" lists the jobs not yet done: the booked-in ones, not the completed one.
        app.click("Open")
        app.waitFor("JOB-0020")
        app.waitGone("JOB-0021")
        app.click("Cancelled")
        app.waitFor("No jobs found")
        app.click("All")
        app.type("Search jobs...", "cracked")
        app.waitFor("1 jobs")
        app.click("Clear")
        // Clearing the search reloads from the first page only, so the count drops back to 20.
        app.waitFor("20 jobs")
        app.click("JOB-0021")
        app.waitFor("Job Details")
        app.click("Back")
        app.click("New Job")
        app.waitFor("Search Customer")
    }

    @Test
    fun detailUpdatesStatusEditsPrintsTheStickerAndDeletes() = withApp { app ->
        val id = app.addJob("JOB-0007", "customerId" to "cus_1", "deviceType" to "Phone", "deviceBrand" to "Apple", "deviceModel" to "iPhone 12",
            "problemDescription" to "Cracked screen", "bookedInAt" to "2025-03-05T09:12:00Z", "totalAmount" to 1250.0)
        app.signIn()
        // A notification tap opens the job.
        app.newIntent(Intent().putExtra("navigateTo", "workshop").putExtra("targetId", id))
        app.waitFor("Apple iPhone 12")
        app.waitFor("2025-03-05")
        app.waitFor("Thabo Nkosi")
        // The stored 1250.0 is shown with the R prefix, grouping and two decimals.
        app.waitFor("R 1,250.00")

        withMenuOpen {
            app.click("Change status")
            app.click("In Progress")
            app.waitFor("Priority: Medium")
        }
        // The menu label In Progress is stored as in_progress; until polls because the save need
        // not be done when the tap returns.
        app.until("status not saved") { app.backend.jobs.rows.getValue(id)["status"] == "in_progress" }
        app.waitFor("In Progress")

        app.click("Edit")
        app.type("Repair Notes", "Replaced the screen")
        // The form drops the comma and the stray x: saved as 1400.5 and shown as R 1,400.50.
        app.type("Total Amount", "1,400.5x")
        app.click("Save")
        app.waitFor("R 1,400.50")
        app.waitFor("Replaced the screen")
        assertEquals(1400.5, app.backend.jobs.rows.getValue(id)["totalAmount"])

        // One print job, named JobSticker- plus the job number.
        assertEquals(listOf("JobSticker-JOB-0007"), app.printSticker("Print Job Sticker"))
        app.deleteAfterCancelling("This will permanently delete") { id in app.backend.jobs.rows }
        app.waitGone("Job Details")
    }

    @Test
    fun createPicksACustomerTakesAPhotoAndOpensTheNewJob() = withApp { app ->
        app.openWorkshop()
        app.click("New Job")
        // Save waits for the required problem description.
        assertFalse(app.enabled("Save"))
        // Typing in the customer search opens a dropdown of matches, so frames must be paused;
        // "Th" matches Thabo Nkosi.
        withMenuOpen {
            app.type("Search Customer", "Th")
            app.click("Thabo Nkosi")
            app.waitFor("Search Customer")
        }
        app.type("Brand", "Samsung")
        app.type("Model", "Galaxy S21")

        // With CAMERA already granted, Take Photo need not ask for it before starting the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.click("Take Photo")
        // The first request the activity started asks for notification permission.
        val camera = generateSequence { shadowOf(app.activity).nextStartedActivityForResult }.first { it.intent.action != PERMISSIONS }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val photo = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java).toString()
        assertTrue(photo, photo.startsWith("content://com.lanberio.app.fileprovider/cache/job_photo_"))
        // RESULT_OK with empty data means a photo was taken: with EXTRA_OUTPUT the camera writes
        // to that URI and returns no image.
        shadowOf(app.activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        app.waitFor("Captured photo")

        app.type("Problem Description *", "Battery drains overnight")
        assertTrue(app.enabled("Save"))
        app.click("Save")
        app.waitFor("Job Details")
        app.waitFor("Samsung Galaxy S21")
        // No job is seeded in this test, so single finds the one just created and fails if there
        // are more.
        val job = app.backend.jobs.rows.values.single()
        assertEquals("cus_1", job["customerId"])
        assertEquals("Battery drains overnight", job["problemDescription"])
        // Back leaves the new job for the list, which now holds it.
        app.back()
        app.waitFor("Search jobs...")
        app.waitFor(job["jobNumber"] as String)
    }

    @Test
    fun aJobNotificationTapOpensTheJob() = withApp { app ->
        app.post("api/jobs", mapOf("deviceBrand" to "Nokia", "deviceModel" to "3310", "problemDescription" to "No power"))
        app.signIn()
        // The job created through the API made exactly one notification, whose data holds
        // navigateTo and targetId.
        val data = app.backend.notifications.rows.values.single()["data"] as Map<*, *>
        app.openFromNotification(data["navigateTo"] as String, data["targetId"] as String)
        app.waitFor("Job Details")
        app.waitFor("Nokia 3310")
    }

    @Test
    fun failuresShowTheirMessage() = withApp { app ->
        app.signIn()
        app.newIntent(Intent().putExtra("navigateTo", "workshop").putExtra("targetId", "job_404"))
        app.waitFor("Not found")
        app.waitFor("Retry")
        app.click("Back")
        app.click("More")
        app.backend.stop()
        app.click("Workshop")
        app.waitFor("Failed to connect")
    }
}
