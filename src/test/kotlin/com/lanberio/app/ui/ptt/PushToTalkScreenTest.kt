/*
 * Drives the push-to-talk screens of the signed-in app under Robolectric while a second user joins
 * the same channel over a real WebSocket, so floor control, presence and audio are checked from
 * both ends. The microphone is a ShadowAudioRecord source that returns 20 ms of the byte 7 per
 * read. Every buffer the app writes to an AudioTrack is collected in played. All waiting
 * alternates 16 ms steps of the main looper with short polls of the member's queues, so the app's
 * main-thread work and OkHttp's reader thread both progress. start builds the app and the second
 * user before each test, and stop removes the audio hooks and closes the app.
 */
package com.lanberio.app.ui.ptt

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import com.lanberio.app.AppScreen
import com.lanberio.app.service.PttService
import com.lanberio.app.ui.chat.SecondUser
import com.lanberio.stubs.GSON
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PushToTalkScreenTest {
    /**
     * Recreated in start before every test; Member reads both app and tina when it is constructed,
     * so a Member can only be made after start has run.
     */
    private lateinit var app: AppScreen
    private lateinit var tina: SecondUser
    /**
     * Written on the audio callback thread and read on the test thread, so every access holds its
     * monitor.
     */
    private val played = ByteArrayOutputStream()
    /**
     * Appends each whole buffer the app writes, so played grows by exactly the bytes the app
     * played, in the order it played them.
     */
    private val audioWritten = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> synchronized(played) { played.write(data) } }

    /** Tina on the push-to-talk socket stand-in with OkHttp's WebSocket, as a second handset. */
    inner class Member(channelId: String = "ptt_1") : WebSocketListener() {
        /**
         * Filled on OkHttp's reader thread with each text message decoded by GSON into a map, and
         * drained by await.
         */
        val messages = LinkedBlockingQueue<Map<*, *>>()
        /**
         * Binary frames carry the audio that the app's speaker sends to the channel.
         */
        val frames = LinkedBlockingQueue<ByteArray>()
        /**
         * Connects as soon as the Member is constructed, to the backend's PTT server URL with the
         * fixed socket path added.
         */
        val socket: WebSocket = tina.http.newWebSocket(Request.Builder().url(app.backend.ptt.url + "/ws-ptt/").build(), this)

        init {
            // Joins with the second user's token, then blocks until the "joined" reply, so a
            // constructed Member is already in the channel and counts in the app's participant
            // totals.
            socket.send(GSON.toJson(mapOf("type" to "join", "channelId" to channelId, "token" to tina.token)))
            await("joined")
        }

        override fun onMessage(webSocket: WebSocket, text: String) { messages += GSON.fromJson(text, Map::class.java) }
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) { frames += bytes.toByteArray() }

        /**
         * Sends a control message that has only a type, such as request_floor or release_floor.
         */
        fun send(type: String) = socket.send(GSON.toJson(mapOf("type" to type)))

        /** The next message of [type], running the app's main looper meanwhile. */
        fun await(type: String): Map<*, *> = poll(messages, "'$type'") { it["type"] == type }

        /**
         * Takes the next frame whatever bytes it holds.
         */
        fun awaitFrame(): ByteArray = poll(frames, "audio frame") { true }
    }

    /** One 16 ms frame of the main looper: idling it to the end never ends while the speaker's pulse animates. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /**
     * Loops for up to 20 s of wall time; each pass advances the looper one frame, then waits up to
     * 20 ms for an element. Elements that fail match are taken and dropped, so await("speaking")
     * discards earlier messages of other types and a later await cannot see them.
     */
    private fun <T> poll(queue: LinkedBlockingQueue<T>, what: String, match: (T) -> Boolean): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            // The looper has to advance here, or the app's main-thread sending and UI updates
            // would stall while the test waits.
            frame()
            queue.poll(20, TimeUnit.MILLISECONDS)?.takeIf(match)?.let { return it }
        }
        fail("no $what on the socket")
        // fail always throws, but this path still needs a throw to satisfy the Nothing-free return
        // type of poll.
        throw AssertionError()
    }

    @Before
    fun start() {
        app = AppScreen()
        System.setProperty("lanberio.ptt.url", app.backend.ptt.url)
        tina = SecondUser(app.backend)
        // The microphone: 20 ms frames of the byte 7.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read sleeps 20 ms, so reads are paced like a live microphone; it fills the
            // requested range with 7 and reports the full size, never a short read.
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                audioData.fill(7, offsetInBytes, offsetInBytes + sizeInBytes)
                return sizeInBytes
            }
        })
        // Registered before signIn, so no audio the app writes is missed.
        ShadowAudioTrack.addAudioDataListener(audioWritten)
        app.signIn()
    }

    @After
    fun stop() {
        // Both hooks are static shadow registrations and would carry over into later tests unless
        // they are removed here.
        ShadowAudioTrack.removeAudioDataListener(audioWritten)
        ShadowAudioRecord.clearSource()
        app.close()
    }

    /**
     * Grants RECORD_AUDIO on the shadow application, so joining skips the permission request.
     */
    private fun grantMicrophone() = shadowOf(app.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)

    private fun openPtt() {
        app.click("More")
        app.click("Push-to-Talk")
        // The seeded channel's name shows that the channel list has loaded.
        app.waitForLaidOut("Field Team")
    }

    private fun join() {
        openPtt()
        app.click("Field Team")
        // "Connected" shows that the app's socket has joined the channel.
        app.waitForLaidOut("Connected")
    }

    /** Presses (ACTION_DOWN) or lifts (ACTION_UP) a finger on the middle of [text]'s node. */
    private fun touch(text: String, action: Int) {
        // Aims at the centre of the node's window bounds; press and lift are separate calls, so a
        // test can keep holding the button across several steps.
        val bounds = app.waitForLaidOut(text).boundsInWindow
        val now = SystemClock.uptimeMillis()
        // One event with downTime and eventTime both set to now and no meta state, sent to the
        // decor view as a real touch would be.
        app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, bounds.center.x, bounds.center.y, 0))
        // One frame lets Compose handle the pointer event before the caller goes on.
        frame()
    }

    /** Tina holds the floor; the app's press on the button is queued behind her. */
    private fun pressWhileTinaSpeaks(): Member {
        grantMicrophone()
        // The second user joins before the app does, so both are in the channel when the app
        // connects.
        val member = Member()
        join()
        member.send("request_floor")
        // The second user holds the floor before the app presses, so the app's request lands at
        // queue position 1.
        member.await("floor_granted")
        touch("Hold to Talk", MotionEvent.ACTION_DOWN)
        app.waitForLaidOut("Queued — Position #1")
        return member
    }

    /**
     * Reads the channel rows under the backend's monitor, because server threads change them
     * concurrently; names come in stored order.
     */
    private fun channelNames() = synchronized(app.backend) { app.backend.pttChannels.all().map { it["name"] } }

    @Test
    fun channelListCreatesAndDeletesChannels() {
        openPtt()
        app.click("Create Channel")
        app.type("Channel Name", "Site Alpha")
        app.type("Description (optional)", "Rooftop team")
        app.clickLast("Create")
        app.waitForLaidOut("Channel created")
        app.waitForLaidOut("Rooftop team")
        // The new channel is listed ahead of the seeded one.
        assertEquals(listOf("Site Alpha", "Field Team"), channelNames())

        app.click("Delete Channel")
        app.waitForLaidOut("This will remove \"Site Alpha\" for all members.")
        app.clickLast("Delete")
        app.waitForLaidOut("Channel deleted")
        assertEquals(listOf("Field Team"), channelNames())
        // Waits up to 15 s for the deleted channel to leave the list; each waitForLaidOut keeps
        // the app running, and the assert below fails if it is still shown.
        val end = System.currentTimeMillis() + 15_000
        while (app.texts().contains("Site Alpha") && System.currentTimeMillis() < end) app.waitForLaidOut("Field Team")
        assertFalse(app.texts().contains("Site Alpha"))
    }

    @Test
    fun joiningAsksForTheMicrophoneThenShowsParticipantsAndLeavingStopsTheService() {
        // Joined before the list opens, so the list reports one member online.
        val member = Member()
        openPtt()
        app.waitForLaidOut("1 online")
        app.click("Field Team")
        // The first click requests RECORD_AUDIO alone; a denial delivered through the activity
        // callback must show the message and not join.
        val request = shadowOf(app.activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), request.requestedPermissions.toList())
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        app.waitForLaidOut("Microphone permission is required for Push-to-Talk")

        grantMicrophone()
        app.click("Field Team")
        app.waitForLaidOut("Connected")
        listOf("2 participants", "Alex Admin (You)", "Tina Tech").forEach { app.waitForLaidOut(it) }
        // Joining starts PttService with the channel name as an extra.
        assertEquals("Field Team", shadowOf(app.activity.application).nextStartedService.getStringExtra("channelName"))

        // A normal close (code 1000) drops the app's participant count back to one.
        member.socket.close(1000, null)
        app.waitForLaidOut("1 participant")
        app.click("Disconnect")
        app.waitForLaidOut("Delete Channel")
        // Disconnecting sends the stop action to the service.
        assertEquals(PttService.ACTION_STOP, shadowOf(app.activity.application).nextStartedService.action)
    }

    @Test
    fun holdingTheButtonTalksToTheOtherMemberUntilReleased() {
        grantMicrophone()
        val member = Member()
        join()
        touch("Hold to Talk", MotionEvent.ACTION_DOWN)
        // Pressing requests the floor, and the server announces the speaker to the other member by
        // user name.
        assertEquals("Alex Admin", member.await("speaking")["userName"])
        app.waitForLaidOut("Talking...")
        // The first audio frame comes from the fake microphone, so every byte is 7.
        assertTrue(member.awaitFrame().all { it == 7.toByte() })
        // Talk-timer messages report elapsed seconds, and the first one reports 1.
        assertEquals(1L, member.await("talk_timer")["elapsed"])
        app.waitForLaidOut("Alex Admin is speaking")
        // Only the suffix is matched, because the elapsed seconds keep changing.
        app.waitForLaidOut("s / 60s")
        // The lift goes to the same button, which is labelled "Talking..." while the app holds the
        // floor.
        touch("Talking...", MotionEvent.ACTION_UP)
        member.await("floor_released")
        app.waitForLaidOut("Hold to Talk")
    }

    @Test
    fun audioFromTheOtherMemberIsPlayedWhileTheySpeak() {
        grantMicrophone()
        val member = Member()
        join()
        member.send("request_floor")
        member.await("floor_granted")
        app.waitForLaidOut("Tina Tech is speaking")
        app.waitForLaidOut("Speaking")
        // 640 bytes whose values run 0, 1, ... 255 and then wrap back to 0, so both the order and
        // the content can be checked.
        val sent = ByteArray(640) { it.toByte() }
        member.socket.send(sent.toByteString())
        val end = System.currentTimeMillis() + 20_000
        // Runs for up to 20 s until at least the sent number of bytes have been played; the sleep
        // gives the playback thread time. contentEquals then also fails if anything extra was
        // played.
        while (synchronized(played) { played.size() } < sent.size && System.currentTimeMillis() < end) {
            frame()
            Thread.sleep(20)
        }
        assertTrue(synchronized(played) { played.toByteArray() }.contentEquals(sent))
    }

    @Test
    fun theFloorIsDeniedAndQueuedWhileAnotherSpeaksThenGranted() {
        val member = pressWhileTinaSpeaks()
        app.waitForLaidOut("Queued #1 — Tina Tech is speaking")
        // When the second user releases the floor, the queued request is granted: the app starts
        // talking and the server announces the app's user.
        member.send("release_floor")
        app.waitForLaidOut("Talking...")
        assertEquals("Alex Admin", member.await("speaking")["userName"])
    }

    @Test
    fun releasingTheButtonWhileQueuedWithdrawsTheRequest() {
        val member = pressWhileTinaSpeaks()
        // The finger is lifted while the request is still queued.
        touch("Hold to Talk", MotionEvent.ACTION_UP)
        app.waitGone("Queued — Position #1")
        member.send("release_floor")
        member.await("floor_released")
        // A request left in the queue would be granted now: the floor goes to the app and its audio to Tina.
        repeat(50) { frame(); Thread.sleep(20) }
        // The received messages are the failure text, so a failure shows what arrived.
        assertFalse(member.messages.toString(), member.messages.any { it["type"] == "speaking" })
        assertTrue(member.frames.isEmpty())
        assertFalse(app.texts().contains("Talking..."))
    }

    @Test
    fun aLostServerIsRetriedThreeTimesThenReported() {
        grantMicrophone()
        join()
        // Stops the PTT server while the app is connected to it.
        app.backend.ptt.stop()
        // Retries after 2, 4 and 6 seconds, then the message.
        app.waitForLaidOut("Unable to connect after multiple attempts", 30_000)
    }

    @Test
    fun anEmptyChannelNameIsRefusedAndAFailedJoinShowsAMessage() {
        grantMicrophone()
        openPtt()
        app.click("Create Channel")
        // Create with an empty name keeps the dialog open and adds no channel.
        app.clickLast("Create")
        app.waitForLaidOut("Create PTT Channel")
        assertEquals(listOf("Field Team"), channelNames())
        app.clickLast("Cancel")

        // Removes the channel on the backend while the list still shows it, so the join that
        // follows is refused by the server.
        synchronized(app.backend) { app.backend.pttChannels.remove("ptt_1") }
        app.click("Field Team")
        app.waitForLaidOut("Failed to join channel")
    }
}
