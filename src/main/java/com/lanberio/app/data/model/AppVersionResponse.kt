package com.lanberio.app.data.model

/**
 * Modelo para la respuesta de la verificación de actualizaciones
 */
data class AppVersionResponse(
    val currentVersion: String,
    val latestVersion: String,
    val versionCode: Int? = null,
    val hasUpdate: Boolean,
    val requiresUpdate: Boolean,
    val downloadUrl: String,
    val releaseNotes: String?,
    val releaseDate: String? = null,
    val platform: String
)
