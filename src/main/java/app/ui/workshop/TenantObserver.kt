package app.ui.workshop

import com.lanberio.app.ui.workshop.JobDetailViewModel

/**
 * Observes the current tenant.
 */
suspend fun JobDetailViewModel.observeTenant(): Unit {
    // Collect never returns while the flow is active; each emitted tenant overwrites all five
    // fields together.
    authRepository.currentTenant.collect({
        val tenantId: String = it.id
        // An empty businessName falls back to the tenant name.
        val tenantName: String = it.businessName.ifEmpty({
            it.name
        })
        val tenantPhone: String = it.contactInfo.phone
        val tenantEmail: String = it.contactInfo.email
        // Rounds to one decimal, for example 15.0 becomes "15.0" and 12.55 becomes "12.6" or
        // "12.5" by rounding; formatting uses the default locale.
        val taxRatePercent: String = String.format("%.1f", it.taxRate)
        this.tenantId = tenantId
        this.tenantName = tenantName
        this.tenantPhone = tenantPhone
        this.tenantEmail = tenantEmail
        this.taxRatePercent = taxRatePercent
    })
}
