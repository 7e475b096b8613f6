/*
 * Checks that the dashboard figures are computed from records created in this test through the
 * other repositories. They are an invoice with a part payment, a job, a callout dated today and an
 * inventory item below its reorder level.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.CalloutRepository
import com.lanberio.app.data.repository.DashboardRepository
import com.lanberio.app.data.repository.InventoryRepository
import com.lanberio.app.data.repository.InvoiceRepository
import com.lanberio.app.data.repository.JobRepository
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneOffset

class DashboardRepositoryTest : RepositoryTest() {
    @Test
    fun figuresComeFromTheStoredRecords() {
        val invoices = InvoiceRepository(api)
        // The 100 line becomes 115 with 15% tax. Paying 50 leaves 65 outstanding and makes 50 both
        // today's revenue and the one recent sale, for cus_2, Cape Fix Ltd.
        val invoice = run { invoices.createInvoice(mapOf("customerId" to "cus_2", "status" to "sent", "lineItems" to listOf(mapOf("description" to "Repair", "quantity" to 1, "unitPrice" to 100)))) }.ok()
        run { invoices.recordPayment(invoice.id, 50.0, "cash") }.ok()
        run { JobRepository(api).createJob(mapOf("customerId" to "cus_1", "deviceBrand" to "Dell", "deviceModel" to "XPS")) }.ok()
        // The date is today's in UTC so that the callout appears under todayCallouts.
        run { CalloutRepository(api).createCallout(mapOf("customerId" to "cus_3", "scheduledDate" to LocalDate.now(ZoneOffset.UTC).toString(), "scheduledTime" to "10:00", "problemDescription" to "No hot water")) }.ok()
        // Quantity 1 under reorder level 3 puts F-1 in lowStockItems with current 1.0.
        run { InventoryRepository(api).createItem(mapOf("name" to "Fuse", "sku" to "F-1", "quantityOnHand" to 1, "reorderLevel" to 3)) }.ok()

        val dashboard = run { DashboardRepository(api).getDashboard() }.ok()
        assertEquals(3, dashboard.stats.customers?.total)
        assertEquals(50.0 to 65.0, dashboard.stats.revenue?.today to dashboard.stats.invoices?.outstanding)
        assertEquals(listOf("Cape Fix Ltd" to 50.0), dashboard.recentSales.map { it.customer to it.amount })
        assertEquals(listOf("JOB-0001 Thabo Nkosi Dell XPS"), dashboard.activeJobs.map { "${it.number} ${it.customer} ${it.device}" })
        assertEquals(listOf("Anna van Wyk at 10:00"), dashboard.todayCallouts.map { "${it.customer} at ${it.time}" })
        assertEquals(listOf("F-1" to 1.0), dashboard.lowStockItems.map { it.sku to it.current })
    }
}
