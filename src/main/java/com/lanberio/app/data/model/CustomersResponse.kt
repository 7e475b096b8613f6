/*
 * Pairs a list of customers with a Pagination value in one response.
 */
package com.lanberio.app.data.model

data class CustomersResponse(val customers: List<Customer>, val pagination: Pagination)
