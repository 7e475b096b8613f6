package app.settings.ui

/**
 * Account, tenant and update-check details for the settings screen; updateDownloadUrl is set only
 * once a check has found a release.
 */
data class SettingsUiState(
    val userName: String?,
    val userEmail: String?,
    val tenantName: String?,
    val tenantEmail: String?,
    val appVersion: String,
    val latestVersion: String?,
    val updateDownloadUrl: String?,
    val releaseNotes: String?,
    val hasUpdate: Boolean,
    val checkingForUpdate: Boolean,
    val tenantPhone: String? = null
)
