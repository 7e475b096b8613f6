/*
 * Runs one update check for a SettingsViewModel. It sets checkingForUpdate while the repository
 * call runs, then on success copies the version, update flag, download URL and release notes into
 * the UI state.
 */
package app.settings.ui

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

internal class CheckForUpdateJob(private val vm: SettingsViewModel) {
    suspend fun execute() {
        vm._uiState.update { it.copy(checkingForUpdate = true) }
        // The current version is fixed at "1.10.0". An Error only clears the flag and keeps
        // earlier update fields, while Loading leaves checkingForUpdate true.
        when (val result = vm.appUpdateRepository.checkForUpdate(currentVersion = "1.10.0")) {
            is Result.Success -> vm._uiState.update {
                it.copy(
                    latestVersion = result.data.latestVersion,
                    hasUpdate = result.data.hasUpdate,
                    updateDownloadUrl = result.data.downloadUrl,
                    releaseNotes = result.data.releaseNotes,
                    checkingForUpdate = false
                )
            }
            is Result.Error -> vm._uiState.update { it.copy(checkingForUpdate = false) }
            is Result.Loading -> {}
        }
    }
}
