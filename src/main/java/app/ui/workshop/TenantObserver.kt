package app.ui.workshop

import com.lanberio.app.ui.workshop.JobDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * Observes the current tenant.
 */
suspend fun JobDetailViewModel.observeTenant(): Unit {
    // Collect never returns while the flow is active; each emitted tenant overwrites the name and
    // logo the job sticker prints, and a null tenant leaves them as they were.
    authRepository.currentTenant.collect({
        if (it != null) {
            _uiState.update { state -> state.copy(tenantName = it.name, tenantLogoUrl = it.logoUrl) }
        }
    })
}
