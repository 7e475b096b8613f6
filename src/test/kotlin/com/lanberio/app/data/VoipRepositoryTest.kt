/*
 * Checks VoipRepository against the API it is given. A fresh config reads back as disabled. A
 * config written through api.updateVoipConfig reads back through getMyConfig, and its port is 5060
 * although the update sent none. A logged call's id names the recording uploaded for it, and an
 * upload for an unknown call id fails with 404.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.VoipRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VoipRepositoryTest : RepositoryTest() {
    private val voip by lazy { VoipRepository(api) }

    @Test
    fun configIsStoredAndReadBack() {
        // Before any update the stored config is not enabled.
        assertEquals(false, run { voip.getConfig() }.ok().enabled)
        assertTrue(run { api.updateVoipConfig(mapOf("enabled" to true, "provider" to "sip", "sipServer" to "127.0.0.1", "sipUsername" to "101")) }.isSuccessful)
        val config = run { voip.getMyConfig() }.ok()
        // The update sent no port, so 5060 is the value the backend fills in.
        assertEquals(listOf<Any?>(true, "127.0.0.1", "101", 5060), listOf(config.enabled, config.sipServer, config.sipUsername, config.sipPort))
    }

    @Test
    fun callLogAndRecordingUpload() {
        val call = run { voip.logCall(mapOf("toNumber" to "+27215550101", "fromNumber" to "101", "direction" to "OUTBOUND", "status" to "COMPLETED")) }.ok()
        // The id returned by logCall ties the upload to that call.
        val upload = run { voip.uploadRecording(byteArrayOf(82, 73, 70, 70), call["id"] as String) }.ok()
        assertEquals("recording", upload.type)
        // The stored file name comes from the call id, as call-<id>.wav.
        assertTrue(upload.url.endsWith("call-${call["id"]}.wav"))
        // An id that matches no logged call is refused with 404 and "Not found".
        run { voip.uploadRecording(byteArrayOf(1), "call_404") }.failsWith(404, "Not found")
    }
}
