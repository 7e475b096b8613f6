/*
 * Drives the callout screens of the running app under Robolectric: the list with its paging,
 * filter, search and calendar; detail actions; notes with picked, captured and recorded
 * attachments; creation checks; and failure messages. Tests seed and read the backend's tables
 * inside synchronized(backend), because the backend answers HTTP on other threads. Screens open
 * either through the Callouts tab or through an intent carrying "navigateTo" and "targetId".
 * RecordingMediaRecorder stands in for MediaRecorder so that a stopped recording leaves known
 * bytes, which the voice-note test then compares after upload and after playback.
 */
package com.lanberio.app.ui.callouts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaRecorder
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import com.lanberio.app.AppScreen
import com.lanberio.app.withApp
import com.lanberio.stubs.json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** The device's recorder: what it "records" lands in the output file when recording stops. */
@Implements(MediaRecorder::class)
class RecordingMediaRecorder : ShadowMediaRecorder() {
    @Implementation
    public override fun stop() {
        // The base stop runs first, so the bytes written next are the final content of the
        // recorder's output file.
        super.stop()
        // A recording is only ever written here, on stop. A recorder under the plain shadow leaves
        // no file, which the failure test relies on.
        File(outputPath).writeBytes(VOICE)
    }

    companion object {
        /**
         * Compared byte for byte with the uploaded voice note and with the file cached for
         * playback.
         */
        val VOICE = byteArrayOf(0, 0, 0, 24, 102, 116, 121, 112)
    }
}

/**
 * The qualifiers fix a 411dp by 891dp screen, so the rows on screen at each scrollTo index are the
 * same on every run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CalloutScreensTest {
    /**
     * Formats dates the way scheduledDate is stored, so a callout seeded with today lands on
     * today's calendar cell.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val today = day.format(Date())
    /**
     * Read only to choose otherDay.
     */
    private val todayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    /** Another day of this month whose number no other text on the calendar holds. */
    private val otherDay = if (todayOfMonth == 17) 18 else 17

    /**
     * Returns what callouts.add gives back; tests read its "id" from it. By default the callout is
     * scheduled for today for cus_1 and usr_1, so detail screens show that customer's and
     * technician's data.
     */
    private fun AppScreen.seed(number: String, problem: String, date: String = today, status: String = "SCHEDULED") =
        synchronized(backend) {
            backend.callouts.add(json("calloutNumber" to number, "customerId" to "cus_1", "technicianId" to "usr_1", "status" to status,
                "priority" to "high", "siteAddress" to "5 Oak St", "siteCity" to "Johannesburg", "scheduledDate" to date,
                "scheduledTime" to "09:30", "problemDescription" to problem))
        }

    /**
     * Gives a copy of the row, or null once the callout is deleted.
     */
    private fun AppScreen.stored(id: Any?) = synchronized(backend) { backend.callouts.rows[id]?.toMap() }

    /**
     * Keeps only the notes of one callout, in the backend's order, as copies.
     */
    private fun AppScreen.notes(id: Any?) = synchronized(backend) { backend.notes.all().filter { it["calloutId"] == id }.map { it.toMap() } }

    private fun AppScreen.openCallouts() {
        // Signs in first, because the tab only exists after sign-in.
        signIn()
        click("Callouts")
        // The search hint shows once the list screen is up.
        waitFor("Search callouts...")
    }

    private fun AppScreen.openCallout(id: Any?) {
        signIn()
        // Opens the detail screen directly from an intent. The id must be a String, or the cast
        // throws.
        newIntent(Intent().putExtra("navigateTo", "callout").putExtra("targetId", id as String))
        waitFor("Callout Details")
    }

    /**
     * Opens the dropdown menu at [anchor] and picks [item]. While a menu is open Robolectric keeps
     * drawing frames, so the looper is stepped task by task rather than idled until the item shows.
     */
    private fun AppScreen.pickFromMenu(anchor: String, item: String) {
        // Walks from the node up through its parents to the first that has an OnClick action; text
        // nodes often sit inside the clickable one. first throws if no ancestor has one.
        fun clickable(n: SemanticsNode) = generateSequence(n) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Collects every Compose root in a view tree, searching ViewGroups depth first.
        fun composeRoots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let(::listOf)
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } }.orEmpty()
        // Flattens a semantics tree, parent before children.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Invokes the anchor's click action directly rather than sending a touch.
        clickable(waitFor(anchor)).config[SemanticsActions.OnClick].action!!.invoke()
        val windows = WindowManagerGlobal.getInstance()
        repeat(500) {
            // The menu is drawn in its own popup window, so only roots other than the activity's
            // decor view are searched for the item.
            val target = windows.viewRootNames.map(windows::getRootView).filter { it !== activity.window.decorView }.flatMap(::composeRoots)
                .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == item } == true }
            // Checks at most 500 times, with one looper task between checks, before giving up.
            if (target != null) {
                clickable(target).config[SemanticsActions.OnClick].action!!.invoke()
                // Lets the selection's effects, such as a status update, run before the caller
                // checks the screen.
                ShadowLooper.idleMainLooper()
                return
            }
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
        fail("the menu at '$anchor' shows no '$item'")
    }

    /** Waits until the Notes header counts [count] notes, then scrolls the newest (item 5, below the notes card) into view. */
    private fun AppScreen.showNewestNote(count: Int) {
        // A wall-clock limit of 15 seconds, because the note upload runs off the main looper.
        val end = System.currentTimeMillis() + 15_000
        // The text right after the "Notes" header is the count. If the header is not on screen,
        // indexOf gives -1 and getOrNull(0) reads the first text instead, so the loop keeps
        // waiting.
        while (texts().let { it.getOrNull(it.indexOf("Notes") + 1) } != "$count") {
            if (System.currentTimeMillis() > end) fail("the notes never counted $count; screen: ${texts()}")
            ShadowLooper.idleMainLooper()
            // Gives background work time to finish between idles.
            Thread.sleep(20)
        }
        scrollTo(5)
    }

    /**
     * Uses the default locale, as the calendar header is expected to. Calendar.add rolls the year
     * over, so December plus one gives January of the next year.
     */
    private fun month(offset: Int) =
        SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Calendar.getInstance().apply { add(Calendar.MONTH, offset) }.time)

    @Test
    fun listRefreshesPagesFiltersSearchesAndTheCalendarShowsTheSelectedDay() = withApp { app ->
        (1..21).forEach { app.seed("F-%02d".format(it), "Filler %02d".format(it), date = "2099-01-15") }
        // Dated today, so the calendar shows it on today's cell.
        app.seed("CO-0100", "Geyser leak", status = "COMPLETED")
        app.seed("CO-0101", "No power", date = day.format(Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, otherDay) }.time))
        app.openCallouts()
        app.waitFor("Geyser leak")
        // Seeded after the list has loaded, so it only shows once Refresh reloads.
        app.seed("CO-0102", "Late entry")
        app.click("Refresh")
        app.waitFor("Late entry")

        // Page 1 holds 20 callouts (newest first); the loader at its end fetches page 2.
        app.scrollTo(20)
        // Newest first, page 1 holds CO-0102, CO-0101, CO-0100 and F-21 down to F-05, which is 3 +
        // 17 = 20 rows. F-04 is therefore the first row of page 2, at index 20.
        app.waitFor("F-04")
        app.scrollTo(23)
        // Index 23 is the last of the 24 callouts.
        app.waitFor("F-01")

        app.click("Filter")
        app.scrollTo(5)
        // The COMPLETED chip leaves only CO-0100 in the list.
        app.click("COMPLETED")
        app.waitGone("F-01")
        app.waitFor("Geyser leak")
        app.scrollTo(0)
        // Clears the status filter; the second Filter tap closes the panel.
        app.click("All")
        app.click("Filter")
        // The reloaded list keeps its place on the callout that was first; the newest is above it.
        app.waitFor("No power")
        app.scrollTo(0)
        app.waitFor("Late entry")
        // Lower-case "geyser" still finds "Geyser leak".
        app.type("Search callouts...", "geyser")
        app.waitGone("Late entry")
        app.waitFor("Geyser leak")
        // The field now shows "geyser", so it is found by that text and emptied.
        app.type("geyser", "")
        app.waitFor("No power")
        app.scrollTo(0)
        app.waitFor("Late entry")

        app.click("Toggle view")
        // The calendar opens on the current month with today selected, which shows the callout
        // seeded for today.
        app.waitFor(month(0))
        app.waitFor("Geyser leak")
        // The number alone finds the cell, because otherDay is chosen so that no other text on the
        // calendar matches it.
        app.click("$otherDay")
        app.waitFor("No power")
        app.waitGone("Geyser leak")
        app.click("Next month")
        app.waitFor(month(1))
        app.click("Previous month")
        // Two steps back from next month land on the month before this one.
        app.click("Previous month")
        app.waitFor(month(-1))
        // Today returns to the current month and to today's callouts.
        app.click("Today")
        app.waitFor(month(0))
        app.waitFor("Geyser leak")
        app.click("Toggle view")
        app.waitFor("Search callouts...")
    }

    @Test
    fun detailShowsTheCalloutCallsNavigatesChangesStatusTimesTheJobAndDeletes() = withApp { app ->
        val id = app.seed("CO-0100", "Geyser leak")["id"]
        app.openCallouts()
        app.click("Geyser leak")
        // The customer, phone and technician names come from the backend rows for cus_1 and usr_1,
        // not from the seeded callout.
        listOf("Callout Details", "CO-0100", "Priority: High", "Thabo Nkosi", "+27821234567", "5 Oak St, Johannesburg", "09:30", "Alex Admin")
            .forEach { app.waitFor(it) }

        app.clickLast("Call")
        // The app dials with ACTION_DIAL and the customer's number; it does not place the call.
        val dial = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.parse("tel:+27821234567"), dial.data)
        app.click("Directions")
        val directions = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The directions intent carries the site address and city, URI-encoded.
        assertEquals(Uri.parse("google.navigation:q=" + Uri.encode("5 Oak St, Johannesburg")), directions.data)

        // The status chip shows the current status. Picking ON_SITE stores it unchanged, while the
        // screen shows it with a space instead of the underscore.
        app.pickFromMenu("SCHEDULED", "ON_SITE")
        app.waitFor("ON SITE")
        assertEquals("ON_SITE", app.stored(id)!!["status"])

        // Start stamps startedAt and shows a running elapsed time.
        app.click("Start")
        app.waitFor("Elapsed: ")
        assertNotNull(app.stored(id)!!["startedAt"])
        // This button completes the job: it stamps completedAt, sets COMPLETED and hides the
        // timer.
        app.click("Sign out")
        app.waitFor("COMPLETED")
        assertNotNull(app.stored(id)!!["completedAt"])
        app.waitGone("Elapsed: ")

        app.click("Delete")
        // Deleting needs the confirmation dialog's button as well.
        app.clickInDialog("Delete")
        app.waitGone("Callout Details")
        assertEquals(null, app.stored(id))
    }

    @Test
    @Config(shadows = [RecordingMediaRecorder::class])
    fun notesAddTextAPickedPhotoAndARecordedVoiceNoteThatPlaysBack() = withApp { app ->
        val id = app.seed("CO-0100", "Geyser leak")["id"]
        app.openCallout(id)
        // Brings the note input into view.
        app.scrollTo(4)
        app.type("Add a note...", "Arrived on site")
        app.click("Send")
        app.showNewestNote(1)
        app.waitFor("TEXT")
        // A typed note is stored with type TEXT and the typed content.
        assertEquals(listOf("TEXT" to "Arrived on site"), app.notes(id).map { it["type"] to it["content"] })

        // A real file in the cache, returned below as the gallery's pick.
        val picked = File(app.activity.cacheDir, "site.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        app.click("Gallery")
        val pick = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Delivers the gallery's answer as if the user had picked that file.
        shadowOf(app.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        app.showNewestNote(2)
        app.waitFor("IMAGE")
        val photo = app.notes(id).first { it["type"] == "IMAGE" }
        // The uploaded attachment holds exactly the picked bytes.
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), download(photo["attachmentUrl"]))

        // With the permission already granted, Voice Note starts recording without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.click("Voice Note")
        // Stopping calls the recorder's stop, which writes VOICE to the output file that is then
        // uploaded.
        app.click("Recording")
        app.showNewestNote(3)
        app.waitFor("Play Voice Note")
        val voice = app.notes(id).first { it["type"] == "VOICE" }
        assertArrayEquals(RecordingMediaRecorder.VOICE, download(voice["attachmentUrl"]))

        // Gives every played source a 60-second duration and no preparation delay, so playback
        // starts and stays running until stopped.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        app.click("Play Voice Note")
        app.waitFor("Stop")
        // Before playing, the app caches the attachment under a name built from the URL's
        // hashCode.
        val played = File(app.activity.cacheDir, "voice_play_${voice["attachmentUrl"].hashCode()}.m4a")
        assertArrayEquals(RecordingMediaRecorder.VOICE, played.readBytes())
        // Stop ends playback and brings the Play button back.
        app.click("Stop")
        app.waitFor("Play Voice Note")
    }

    @Test
    fun takePhotoAsksForTheCameraThenStoresThePictureAsAPhotoNote() = withApp { app ->
        val id = app.seed("CO-0100", "Geyser leak")["id"]
        app.openCallout(id)
        app.scrollTo(4)
        // Without the permission the camera is asked for, not started.
        app.click("Take Photo")
        // The first tap only asks for CAMERA.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(app.activity).lastRequestedPermission.requestedPermissions.toList())
        // Drains every started activity until none is left; none of them may be an image capture.
        assertFalse(generateSequence { shadowOf(app.activity).nextStartedActivityForResult }.any { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.click("Take Photo")
        // After the grant, a tap starts an image capture that is handed an output Uri.
        val camera = generateSequence { shadowOf(app.activity).nextStartedActivityForResult }.first { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The output Uri points into the app's cache through its FileProvider, with a
        // callout_photo_ prefix.
        assertTrue(output.toString(), output.toString().startsWith("content://com.lanberio.app.fileprovider/cache/callout_photo_"))
        // The camera writes its picture to the Uri it was given.
        app.activity.contentResolver.openOutputStream(output)!!.use { it.write(byteArrayOf(9, 8, 7, 6)) }
        // The result intent carries no data, so the app has to read the picture from the Uri it
        // passed.
        shadowOf(app.activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        app.showNewestNote(1)
        app.waitFor("IMAGE")
        assertTrue(app.texts().toString(), "Photo" in app.texts())
        val photo = app.notes(id).single()
        assertEquals("IMAGE", photo["type"])
        assertArrayEquals(byteArrayOf(9, 8, 7, 6), download(photo["attachmentUrl"]))
    }

    @Test
    fun createRefusesAMissingCustomerOrDescriptionThenCreatesAndOpensTheCallout() = withApp { app ->
        app.openCallouts()
        app.click("New Callout")
        // A create with nothing filled in is refused with a fixed message.
        app.click("Create Callout")
        app.waitFor("Failed to create callout")
        app.type("Search customers…", "th")
        app.click("Thabo Nkosi")
        // Picking the customer fills the site city from that customer.
        app.waitFor("Johannesburg")
        app.click("Create Callout")
        app.waitFor("Failed to create callout")
        // Neither refused attempt stored a callout.
        assertTrue(app.backend.callouts.rows.isEmpty())

        app.type("Site Address *", "5 Oak St")
        app.type("Scheduled Date (YYYY-MM-DD)", "2030-05-01")
        app.type("Scheduled Time (HH:MM)", "09:30")
        // The priority chip's label is the value stored, here urgent.
        app.click("urgent")
        app.type("Problem Description *", "Burst pipe")
        app.click("Create Callout")
        app.waitFor("Callout Details")
        app.waitFor("Burst pipe")
        // co_1 is the id of the first callout, since none was seeded.
        val created = app.stored("co_1")!!
        assertEquals(listOf("cus_1", "5 Oak St", "Johannesburg", "2030-05-01", "09:30", "urgent", "SCHEDULED"),
            listOf("customerId", "siteAddress", "siteCity", "scheduledDate", "scheduledTime", "priority", "status").map { created[it] })
        // Back leaves the new callout for the list, which now holds it.
        app.back()
        app.waitFor("Search callouts...")
        app.waitFor("Burst pipe")
    }

    @Test
    fun failuresAndEmptyResultsShowTheirMessagesAndABlankNoteCannotBeSent() = withApp { app ->
        app.signIn()
        // The port is kept so the server comes back where the app still sends its requests.
        val port = app.backend.port
        app.backend.stopServer()
        app.click("Callouts")
        app.waitFor("Retry")
        app.backend.startServer(port)
        // Dated far ahead, so today's calendar cell shows the empty-day message.
        val id = app.seed("CO-0100", "Geyser leak", date = "2099-01-15")["id"]
        app.click("Retry")
        app.waitFor("Geyser leak")

        app.type("Search callouts...", "nothing like this")
        app.waitFor("No callouts found")
        app.type("nothing like this", "")
        app.click("Toggle view")
        app.waitFor("No callouts for this day")
        // The empty day's button opens the create form.
        app.click("Schedule one")
        app.waitFor("New Callout")
        app.click("Back")

        app.newIntent(Intent().putExtra("navigateTo", "callout").putExtra("targetId", "co_404"))
        // An unknown id shows the backend's error, and Retry shows the same error again.
        app.waitFor("Not found")
        app.click("Retry")
        app.waitFor("Not found")
        app.click("Back")
        app.newIntent(Intent().putExtra("navigateTo", "callout").putExtra("targetId", id as String))
        app.waitFor("CO-0100")
        app.scrollTo(4)
        // The Disabled flag sits on the parent of the "Send" text, so it is read there.
        val send = app.waitFor("Send").parent!!
        assertNotNull("Send enabled with a blank note", send.config.getOrNull(SemanticsProperties.Disabled))

        // A recording that left no file is not sent as a note; the upload error shows instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        app.click("Voice Note")
        app.click("Recording")
        // No file was written under the plain recorder, so the upload fails with this error and no
        // VOICE note is saved.
        app.waitFor("No such file")
        assertFalse(app.notes(id).any { it["type"] == "VOICE" })
    }

    /**
     * Fetches an attachment URL with a fresh client and returns the whole body; the URL must be a
     * String.
     */
    private fun download(url: Any?): ByteArray =
        OkHttpClient().newCall(Request.Builder().url(url as String).build()).execute().use { it.body!!.bytes() }
}
