package com.lanberio.app.data.repository

import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.model.Quote
import com.lanberio.app.data.model.QuotesResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class QuoteRepository @Inject constructor(private val api: LanberioApi) {

    suspend fun getQuotes(page: Int = 1, status: String? = null, search: String? = null): Result<QuotesResponse> =
        apiCall("Failed to load quotes") { api.getQuotes(page, PAGE_SIZE, status, search) }

    suspend fun getQuote(id: String): Result<Quote> = apiCall("Failed to load quote") { api.getQuote(id) }

    suspend fun createQuote(data: Map<String, Any?>): Result<Quote> = apiCall("Failed to create quote") { api.createQuote(data) }

    suspend fun updateQuote(id: String, data: Map<String, Any?>): Result<Quote> =
        apiCall("Failed to update quote") { api.updateQuote(id, data) }

    suspend fun deleteQuote(id: String): Result<Unit> = apiCallNoBody("Failed to delete quote") { api.deleteQuote(id) }
}
