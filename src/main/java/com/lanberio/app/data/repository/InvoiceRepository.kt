/*
 * Invoice lookups, changes and payment recording through LanberioApi, each reply wrapped in a
 * Result with an invoice-specific fallback message.
 */
package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.data.model.InvoicesResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InvoiceRepository @Inject constructor(private val api: LanberioApi) {

    /**
     * page defaults to 1 with PAGE_SIZE per page; null status or search is left out of the query.
     */
    suspend fun getInvoices(page: Int = 1, status: String? = null, search: String? = null): Result<InvoicesResponse> =
        apiCall("Failed to load invoices") { api.getInvoices(page, PAGE_SIZE, status, search) }

    suspend fun getInvoiceById(id: String): Result<Invoice> = apiCall("Failed to load invoice") { api.getInvoice(id) }

    suspend fun createInvoice(data: Map<String, Any?>): Result<Invoice> =
        apiCall("Failed to create invoice") { api.createInvoice(data) }

    suspend fun updateInvoice(id: String, data: Map<String, Any?>): Result<Invoice> =
        apiCall("Failed to update invoice") { api.updateInvoice(id, data) }

    /**
     * Uses apiCallNoBody, so a successful reply counts as Success without its body being read.
     */
    suspend fun deleteInvoice(id: String): Result<Unit> = apiCallNoBody("Failed to delete invoice") { api.deleteInvoice(id) }

    /**
     * Builds the body itself: amount 50.0 and method cash are sent as
     * {"amount":50.0,"method":"cash"}, and the reply is parsed as an Invoice.
     */
    suspend fun recordPayment(id: String, amount: Double, method: String): Result<Invoice> =
        apiCall("Failed to record payment") { api.recordInvoicePayment(id, mapOf("amount" to amount, "method" to method)) }
}
