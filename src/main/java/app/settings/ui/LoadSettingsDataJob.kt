/*
 * Mirrors the current tenant's business name, e-mail and phone into the settings state on each
 * emission, nulling all three when there is no tenant. execute runs until the flow ends.
 */
package app.settings.ui

import com.lanberio.app.ui.settings.SettingsViewModel
import kotlinx.coroutines.flow.update

internal class LoadSettingsDataJob(private val vm: SettingsViewModel) {
    suspend fun execute() {
        vm.authRepository.currentTenant.collect { tenant ->
            vm._uiState.update {
                it.copy(
                    tenantName = tenant?.businessName,
                    tenantEmail = tenant?.email,
                    tenantPhone = tenant?.phone
                )
            }
        }
    }
}
