package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.UploadResponse
import com.lanberio.app.data.model.VoipConfig
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

@Singleton
class VoipRepository @Inject constructor(private val api: LanberioApi) {

    suspend fun getConfig(): Result<VoipConfig> = apiCall("Failed to load VoIP config") { api.getVoipConfig() }

    suspend fun getMyConfig(): Result<VoipConfig> = getConfig()

    /** Logs a finished call; the reply's "id" is the call id a recording is uploaded under. */
    suspend fun logCall(data: Map<String, Any?>): Result<Map<String, Any?>> =
        apiCall("Failed to log call") { api.logCall(data) }

    /** Uploads a call recording, a WAV file in memory. */
    suspend fun uploadRecording(wav: ByteArray, callId: String): Result<UploadResponse> =
        apiCall("Failed to upload recording") {
            val file = MultipartBody.Part.createFormData("file", "call-$callId.wav", wav.toRequestBody("audio/wav".toMediaTypeOrNull()))
            api.uploadCallRecording(file, callId.toRequestBody("text/plain".toMediaTypeOrNull()))
        }
}
