/*
 * Uploads a call recording to the server under the last logged call id; every failure is only
 * logged.
 */
package app.sip

import android.util.Log
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.phone.PhoneViewModel

suspend fun RecordingUploader(viewModel: PhoneViewModel, recording: ByteArray) {
    try {
        // Waits one second before reading lastCallId, which CallLogger sets once the server
        // accepts the call log.
        kotlinx.coroutines.delay(1000)
        // With no logged call id, the upload is sent with an empty one.
        val callId = viewModel.lastCallId ?: ""
        // Size is in whole kilobytes by integer division, so 5000 bytes logs as 4KB.
        Log.i("PhoneVM", "Uploading recording: ${recording.size / 1024}KB, callId=$callId")

        when (val result = viewModel.voipRepository.uploadRecording(recording, callId)) {
            is Result.Success -> Log.i("PhoneVM", "Recording uploaded successfully")
            is Result.Error -> Log.w("PhoneVM", "Recording upload failed: ${result.message}")
            else -> {}
        }
    } catch (e: Exception) {
        Log.w("PhoneVM", "Recording upload error: ${e.message}")
    }
}
