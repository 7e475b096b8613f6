/*
 * Holds the billing screen's state: loading and error flags, subscription fields kept as strings,
 * a currency defaulting to "ZAR", and the tenant's payments.
 */
package app.settings.ui

import com.lanberio.app.data.model.TenantPayment as Payment

data class BillingUiState(
    val isLoading: Boolean = true,
    val error: String? = null,

    val tenantName: String? = null,
    val subscriptionPlan: String? = null,
    val subscriptionStatus: String? = null,
    val subscriptionEndsAt: String? = null,
    val trialEndsAt: String? = null,
    val currency: String = "ZAR",

    val payments: List<Payment> = emptyList(),
)
