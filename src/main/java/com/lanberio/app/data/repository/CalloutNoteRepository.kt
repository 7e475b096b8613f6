/*
 * Creates and fetches notes for a callout and uploads attachment files, returning each outcome as
 * Result. All three calls share one pattern: a 2xx reply with a body becomes Success; otherwise
 * the server's ApiError.error text or a per-call fallback becomes Error with the HTTP code. Any
 * thrown exception becomes Error with its message, or "Network error" when it has none.
 */
package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.ApiError
import com.lanberio.app.data.model.CalloutNote
import com.lanberio.app.data.model.UploadResponse
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CalloutNoteRepository @Inject constructor(private val api: LanberioApi) {

    private val gson = Gson()

    suspend fun createNote(calloutId: String, data: Map<String, Any>): Result<CalloutNote> {
        return try {
            val response = api.createCalloutNote(calloutId, data)
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!)
            } else {
                // The elvis applies to the whole try expression, so a null error body, a parse
                // exception and a null error field all end in the fallback text.
                val error = try { gson.fromJson(response.errorBody()?.string(), ApiError::class.java)?.error } catch (_: Exception) { null }
                    ?: "Failed to create note"
                Result.Error(error, response.code())
            }
        } catch (e: Exception) {
            Result.Error(e.message ?: "Network error")
        }
    }

    suspend fun getNotes(calloutId: String): Result<List<CalloutNote>> {
        return try {
            val response = api.getCalloutNotes(calloutId)
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!)
            } else {
                val error = try { gson.fromJson(response.errorBody()?.string(), ApiError::class.java)?.error } catch (_: Exception) { null }
                    ?: "Failed to load notes"
                Result.Error(error, response.code())
            }
        } catch (e: Exception) {
            Result.Error(e.message ?: "Network error")
        }
    }

    suspend fun uploadFile(file: File, type: String): Result<UploadResponse> {
        return try {
            // The MIME type comes only from the file extension, compared case-insensitively.
            // "IMG.JPEG" gives image/jpeg, "clip.mp4" is sent as audio/mp4, and an unlisted
            // extension such as "pdf" becomes application/octet-stream.
            val imageExtensions = listOf("jpg", "jpeg")
            val mimeType = when {
                file.extension.lowercase() in imageExtensions -> "image/jpeg"
                file.extension.lowercase() == "png" -> "image/png"
                file.extension.lowercase() == "webp" -> "image/webp"
                file.extension.lowercase() in listOf("m4a", "mp4") -> "audio/mp4"
                file.extension.lowercase() == "3gp" -> "audio/3gpp"
                file.extension.lowercase() == "aac" -> "audio/aac"
                file.extension.lowercase() == "ogg" -> "audio/ogg"
                file.extension.lowercase() == "wav" -> "audio/wav"
                file.extension.lowercase() == "amr" -> "audio/amr"
                else -> "application/octet-stream"
            }
            // The body wraps the file rather than reading it now, so the file must still exist
            // when the request is sent; a read failure then lands in the catch below.
            val requestBody = file.asRequestBody(mimeType.toMediaTypeOrNull())
            // The part goes under the form field "file" with the original file name, and type is
            // sent as a separate plain-text part alongside it.
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestBody)
            val typeBody = type.toRequestBody("text/plain".toMediaTypeOrNull())

            val response = api.uploadCalloutFile(filePart, typeBody)
            if (response.isSuccessful && response.body() != null) {
                Result.Success(response.body()!!)
            } else {
                val error = try { gson.fromJson(response.errorBody()?.string(), ApiError::class.java)?.error } catch (_: Exception) { null }
                    ?: "Failed to upload file"
                Result.Error(error, response.code())
            }
        } catch (e: Exception) {
            Result.Error(e.message ?: "Network error")
        }
    }
}
