/*
 * Keeps the settings user name and e-mail in step with the current user, using empty strings when
 * there is none. execute suspends while the flow keeps emitting.
 */
package app.settings.ui

import com.lanberio.app.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

internal class LoadAccountInfoJob(private val vm: SettingsViewModel) {
    suspend fun execute() {
        vm.authRepository.currentUser.collect { user ->
            vm._uiState.update {
                it.copy(
                    userName = user?.fullName.orEmpty(),
                    userEmail = user?.email.orEmpty()
                )
            }
        }
    }
}
