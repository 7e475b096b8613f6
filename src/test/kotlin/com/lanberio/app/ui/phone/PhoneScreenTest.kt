/*
 * Every test runs through phone, which installs the paced microphone, signs in, stores a VoIP
 * config through the HTTP API, grants or withholds RECORD_AUDIO and opens More > Phone before the
 * body runs. Checks look both ways. One side is what the screen shows. The other is the counters
 * the peer keeps (registrations, rejections, echoed packets, answered numbers, BYEs), plus the
 * call log rows and uploaded files in the backend. The peer is stopped after each test, whatever
 * its outcome.
 */
package com.lanberio.app.ui.phone

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import com.google.gson.Gson
import com.lanberio.app.AppScreen
import com.lanberio.app.withApp
import com.lanberio.stubs.SipPeer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.time.Duration

/**
 * The phone screen (More > Phone) against the backend stand-in, whose VoIP config points at a
 * SipPeer on 127.0.0.1 that echoes the call's RTP. The microphone gives 20 ms of silence per read,
 * as a real one paces the stream (Robolectric's would return at once, flooding the call).
 */
@RunWith(RobolectricTestRunner::class)
class PhoneScreenTest {
    /**
     * JUnit 4 makes a new instance for each test, so every test gets its own peer, started with
     * the credentials config() sends by default.
     */
    private val peer = SipPeer.start("1001", "secret")

    /** Signs in, stores [config] as the VoIP config, optionally grants the microphone, opens More > Phone. */
    private fun phone(config: Map<String, Any?> = config(), microphone: Boolean = true, body: (AppScreen) -> Unit) = try {
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Reports the full requested size as read after 20 ms, leaving the buffer untouched.
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                return sizeInShorts
            }
        })
        withApp { app ->
            app.signIn()
            // The config is stored before Phone is opened, so the screen's first load sees it.
            app.putVoip(config)
            if (microphone) shadowOf(app.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
            app.click("More")
            app.click("Phone")
            body(app)
        }
    } finally {
        // Placed in finally, so a failing body still stops the peer.
        peer.stop()
    }

    /**
     * The defaults match the peer's own user and password; any other password makes the peer
     * refuse the registration.
     */
    private fun config(password: String = "secret", recording: Boolean = true) = mapOf("enabled" to true, "sipServer" to "127.0.0.1",
        "sipPort" to peer.port, "sipUsername" to "1001", "sipPassword" to password, "callRecordingEnabled" to recording)

    private fun AppScreen.putVoip(config: Map<String, Any?>) {
        // Returns the raw reply text; the login reply is parsed only for its token.
        fun call(request: Request.Builder) = OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
        val json = "application/json".toMediaType()
        val login = call(Request.Builder().url(backend.baseUrl + "api/auth/login")
            .post(Gson().toJson(mapOf("email" to "admin@lanberio.test", "password" to "password123")).toRequestBody(json)))
        val token = Gson().fromJson(login, Map::class.java)["token"]
        call(Request.Builder().url(backend.baseUrl + "api/voip/config").header("Authorization", "Bearer $token")
            .put(Gson().toJson(config).toRequestBody(json)))
    }

    private fun AppScreen.dialAndConnect(number: String) {
        type("Phone number", number)
        click("Call")
        // 00:00 appears once the call connects; the peer's echo count then proves that audio
        // flowed.
        waitFor("00:00")
        until("no audio echoed") { peer.echoed.get() > 25 }
    }

    /**
     * Takes the last log row for the number, so a later call to the same number wins.
     */
    private fun loggedCall(app: AppScreen, number: String) = app.backend.calls.rows.values.lastOrNull { it["toNumber"] == number }

    @Test
    fun openingThePhoneRegistersWithTheConfiguredServer() = phone { app ->
        app.waitFor("Registered \u2713")
        // Opening the screen registers exactly once.
        assertEquals(1, peer.registrations.get())
    }

    @Test
    fun wrongCredentialsShowTheFailureAndRetryRegistersAgain() = phone(config(password = "wrong")) { app ->
        app.waitFor("SIP registration failed")
        app.waitFor("Not registered")
        assertEquals(1, peer.rejectedRegistrations.get())
        // The peer now expects the password the app sends, so Retry succeeds.
        peer.password = "wrong"
        app.click("Retry")
        app.waitFor("Registered \u2713")
    }

    @Test
    fun dialsFromTheKeypadAndTheCallRingsConnectsTogglesAndHangsUp() = phone { app ->
        app.waitFor("Registered \u2713")
        // A 1.5 s answer delay keeps Ringing... on screen long enough to be seen.
        peer.answerDelayMs = 1500
        listOf("1", "2", "3", "4", "5").forEach { app.click(it) }
        // Backspace drops the 5, leaving 1234 to dial.
        app.click("Backspace")
        app.waitFor("1234")
        app.click("Call")
        app.waitFor("Ringing...")
        app.waitFor("00:00")
        // The timer must tick on to 00:01, not just appear.
        app.until("timer not running") { app.texts().contains("00:01") }
        app.until("no RTP echoed") { peer.echoed.get() > 0 }
        app.click("Mute")
        app.waitFor("Unmute")
        app.click("Speaker")
        app.waitFor("Speaker On")
        app.click("Hang Up")
        app.waitFor("Dialer")
        app.until("no BYE") { peer.byes.get() == 1 }
        // The peer answered exactly one call, to the dialled number.
        assertEquals(listOf("1234"), peer.answered)
    }

    @Test
    fun contactsListsTheCustomersSearchesAndCallsOne() = phone { app ->
        app.waitFor("Registered \u2713")
        app.click("Contacts")
        listOf("Thabo Nkosi", "Cape Fix Ltd", "Anna van Wyk").forEach { app.waitFor(it) }
        app.type("Search contacts...", "Anna")
        app.until("search not applied") { "Thabo Nkosi" !in app.texts() }
        // The call button is found by its "Call " plus name text.
        app.click("Call Anna van Wyk")
        app.waitFor("00:00")
        // The contact's phone number is dialled, not its name.
        assertEquals(listOf("+27315550123"), peer.answered)
    }

    @Test
    fun anEndedCallIsLoggedAndItsRecordingUploadedWithTheCallId() = phone { app ->
        app.waitFor("Registered \u2713")
        app.dialAndConnect("1002")
        app.click("Hang Up")
        // Logging and upload finish after the hang-up, so this polls until the log row has a
        // recording URL.
        app.until("recording not uploaded") { loggedCall(app, "1002")?.get("recordingUrl") != null }
        val call = loggedCall(app, "1002")!!
        assertEquals("OUTBOUND", call["direction"])
        assertEquals("COMPLETED", call["status"])
        assertEquals("1001", call["fromNumber"])
        // single() also proves that exactly one file was uploaded; bytes 0-3 and 8-11 are the RIFF
        // and WAVE tags of a WAV header.
        val wav = app.backend.files.values.single().bytes
        assertEquals("RIFF", String(wav, 0, 4))
        assertEquals("WAVE", String(wav, 8, 4))
    }

    @Test
    fun anEmptyNumberIsNotDialledAndTappingAContactOnlyFillsTheDialer() = phone { app ->
        app.waitFor("Registered \u2713")
        app.click("Call")
        app.waitFor("Dialer")
        // Half a second lets a stray call attempt reach the peer before the test checks that none
        // did.
        Thread.sleep(500)
        assertTrue(peer.answered.isEmpty())
        app.click("Contacts")
        // Tapping the contact row, not its call button, only copies the number into the dialer.
        app.click("Thabo Nkosi")
        app.waitFor("+27821234567")
        assertTrue(peer.answered.isEmpty())
    }

    /** Answers the activity's open permission request (the system dialog) and returns the permissions it asked for. */
    private fun AppScreen.answerPermissionRequest(grant: Boolean): List<String> {
        // The permission request shows up as an activity started for result, whose intent names
        // the permissions asked for.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (grant) shadowOf(activity.application).grantPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // The result is delivered as the system dialog would send it: the names, with a grant or a
        // denial for each.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        return names.toList()
    }

    @Test
    fun withoutTheMicrophoneCallAsksForItAndTheGrantPlacesTheCall() = phone(microphone = false) { app ->
        app.waitFor("Registered \u2713")
        // Sign-in asks first; denying it leaves Call to ask again.
        app.answerPermissionRequest(grant = false) // the one asked at sign-in
        app.type("Phone number", "1003")
        app.click("Call")
        // Call asks for the microphone alone.
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), app.answerPermissionRequest(grant = true))
        app.waitFor("00:00")
        assertEquals(listOf("1003"), peer.answered)
    }

    @Test
    fun aRefusedCallShowsCallFailedIsLoggedAsFailedAndTheDialerReturns() = phone { app ->
        app.waitFor("Registered \u2713")
        // The peer refuses calls to any number in busy.
        peer.busy += "1004"
        app.type("Phone number", "1004")
        app.click("Call")
        app.waitFor("Call Failed")
        app.until("failed call not logged") { loggedCall(app, "1004")?.get("status") == "FAILED" }
        // The dialer comes back on its own after the failure.
        app.until("dialer not back") { "Dialer" in app.texts() }
    }

    @Test
    fun theFarEndHangingUpEndsTheCallAndLogsIt() = phone { app ->
        app.waitFor("Registered \u2713")
        app.dialAndConnect("1005")
        // The far end ends the call, not the app.
        peer.hangUp()
        app.waitFor("Call Ended")
        app.until("call not logged") { loggedCall(app, "1005")?.get("recordingUrl") != null }
        app.until("dialer not back") { "Dialer" in app.texts() }
    }

    @Test
    fun withRecordingOffTheCallIsLoggedButNoRecordingIsUploaded() = phone(config(recording = false)) { app ->
        app.waitFor("Registered \u2713")
        app.dialAndConnect("1006")
        app.click("Hang Up")
        app.until("call not logged") { loggedCall(app, "1006") != null }
        // About 3 s of main-looper time, with real sleeps for background work, gives a stray
        // upload time to arrive before the test checks that none did.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertTrue(app.backend.files.isEmpty())
    }

    @Test
    fun disabledVoipAndMissingCredentialsSayWhyAndRetryLoadsTheConfigAgain() = phone(mapOf("enabled" to false)) { app ->
        app.waitFor("VoIP is disabled")
        // VoIP is now enabled but has no credentials, so the reload that Retry triggers fails for
        // a different reason; the full config after that lets registration succeed.
        app.putVoip(mapOf("enabled" to true))
        app.click("Retry")
        app.waitFor("SIP credentials not configured")
        app.putVoip(config())
        app.click("Retry")
        app.waitFor("Registered \u2713")
    }
}
