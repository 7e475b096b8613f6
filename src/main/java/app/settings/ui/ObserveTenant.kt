package app.settings.ui

import com.lanberio.app.ui.settings.BillingViewModel
import kotlinx.coroutines.flow.update

/**
 * Collects until cancelled; a null tenant clears the name and subscription fields and falls back
 * to rand as the currency.
 */
suspend fun BillingViewModel.observeTenant() {
    authRepository.currentTenant.collect { tenant ->
        _uiState.update {
            it.copy(
                tenantName = tenant?.name,
                subscriptionPlan = tenant?.subscriptionPlan,
                subscriptionStatus = tenant?.subscriptionStatus,
                subscriptionEndsAt = tenant?.subscriptionEndsAt,
                trialEndsAt = tenant?.trialEndsAt,
                currency = tenant?.currency ?: "ZAR"
            )
        }
    }
}
