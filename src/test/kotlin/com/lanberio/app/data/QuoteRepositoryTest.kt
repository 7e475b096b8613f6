/*
 * Tests QuoteRepository totals, status filter, update and delete; the line helper builds service
 * line items.
 */
package com.lanberio.app.data

import com.lanberio.app.data.repository.QuoteRepository
import org.junit.Assert.assertEquals
import org.junit.Test

class QuoteRepositoryTest : RepositoryTest() {
    private val quotes by lazy { QuoteRepository(api) }
    private fun line(description: String, quantity: Double, unitPrice: Double) =
        mapOf("type" to "service", "description" to description, "quantity" to quantity, "unitPrice" to unitPrice)

    @Test
    fun totalsFollowTheLineItems() {
        // Lines of 2×150 and 1×100 give line totals of 300 and 100 and a subtotal of 400. Tax is
        // 60, 15% of that, for a total of 460. cus_2 resolves to Cape Fix Ltd.
        val quote = run { quotes.createQuote(mapOf("customerId" to "cus_2", "status" to "draft", "lineItems" to listOf(line("Labour", 2.0, 150.0), line("Part", 1.0, 100.0)))) }.ok()
        assertEquals(listOf(400.0, 60.0, 460.0), listOf(quote.subtotal, quote.taxAmount, quote.total))
        assertEquals(listOf(300.0, 100.0), quote.lineItems!!.map { it.total })
        assertEquals("QUO-0001" to "Cape Fix Ltd", quote.quoteNumber to quote.customer?.displayName)

        // Replacing the line items recomputes the totals: one 100 line plus 15 tax gives 115.
        val repriced = run { quotes.updateQuote(quote.id, mapOf("lineItems" to listOf(line("Labour", 1.0, 100.0)))) }.ok()
        assertEquals(115.0, repriced.total)
    }

    @Test
    fun statusFilterUpdateAndDelete() {
        val first = run { quotes.createQuote(mapOf("customerId" to "cus_1", "lineItems" to listOf(line("Visit", 1.0, 50.0)))) }.ok()
        run { quotes.createQuote(mapOf("customerId" to "cus_3", "lineItems" to listOf(line("Visit", 1.0, 50.0)))) }.ok()
        // Only the first quote is accepted, so the status filter returns it alone with a total of
        // 1.
        run { quotes.updateQuote(first.id, mapOf("status" to "accepted")) }.ok()
        val accepted = run { quotes.getQuotes(status = "accepted") }.ok()
        assertEquals(listOf(first.id), accepted.quotes.map { it.id })
        assertEquals(1, accepted.pagination.total)
        run { quotes.deleteQuote(first.id) }.ok()
        run { quotes.getQuote(first.id) }.failsWith(404, "Not found")
    }
}
