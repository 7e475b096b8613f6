/*
 * Wraps a list of tenant payments as one response object.
 */
package com.lanberio.app.data.model

data class PaymentHistoryResponse(
    val payments: List<TenantPayment>,
)
