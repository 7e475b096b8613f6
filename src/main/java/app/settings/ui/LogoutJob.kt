/*
 * Asks the auth repository to log out and discards its result.
 */
package app.settings.ui

import com.lanberio.app.ui.settings.SettingsViewModel

internal class LogoutJob(private val vm: SettingsViewModel) {
    suspend fun execute() = vm.authRepository.logout().let { Unit }
}
