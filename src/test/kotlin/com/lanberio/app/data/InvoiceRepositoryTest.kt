/*
 * Tests InvoiceRepository payments, status, search, update and delete on single-line invoices
 * built by the create helper.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.InvoiceRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class InvoiceRepositoryTest : RepositoryTest() {
    private val invoices by lazy { InvoiceRepository(api) }
    private fun create(customerId: String, unitPrice: Double) = run {
        invoices.createInvoice(mapOf("customerId" to customerId, "status" to "sent", "lineItems" to listOf(mapOf("description" to "Repair", "quantity" to 1, "unitPrice" to unitPrice, "type" to "service"))))
    }.ok()

    @Test
    fun paymentsSetAmountPaidAndStatus() {
        // A 200 line gives a total of 230 (15% tax) with nothing paid. Paying 100 leaves 130 and
        // status stays sent. Paying 500 exceeds the balance and is refused. Paying the exact 130
        // sets paid.
        val invoice = create("cus_1", 200.0)
        assertEquals(listOf(230.0, 0.0, 230.0), listOf(invoice.total, invoice.amountPaid, invoice.balanceDue))
        assertEquals("sent" to 130.0, run { invoices.recordPayment(invoice.id, 100.0, "cash") }.ok().run { status to balanceDue })
        run { invoices.recordPayment(invoice.id, 500.0, "cash") }.failsWith(400, "Amount must be between 0 and the balance of 130.0")
        assertEquals("paid", run { invoices.recordPayment(invoice.id, 130.0, "card") }.ok().status)
        assertEquals(listOf(invoice.id), run { invoices.getInvoices(status = "paid") }.ok().invoices.map { it.id })
    }

    @Test
    fun searchUpdateAndDelete() {
        val first = create("cus_1", 10.0)
        create("cus_2", 20.0)
        // "0002" matches the second invoice's number, INV-0002.
        assertEquals(listOf("INV-0002"), run { invoices.getInvoices(search = "0002") }.ok().invoices.map { it.invoiceNumber })
        assertEquals("Net 30", run { invoices.updateInvoice(first.id, mapOf("notes" to "Net 30")) }.ok().notes)
        // After the first invoice is deleted only one remains in the total, and fetching the
        // deleted one gives 404.
        run { invoices.deleteInvoice(first.id) }.ok()
        assertEquals(1, run { invoices.getInvoices() }.ok().pagination.total)
        run { invoices.getInvoiceById(first.id) }.failsWith(404, "Not found")
    }
}
