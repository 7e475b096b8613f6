/*
 * Immutable holder of an upload's url, filename and type strings.
 */
package com.lanberio.app.data.model

data class UploadResponse(
    val url: String,
    val filename: String,
    val type: String
)
