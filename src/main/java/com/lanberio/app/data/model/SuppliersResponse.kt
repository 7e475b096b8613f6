/*
 * Holds one page of suppliers with its pagination data, as getSuppliers returns it.
 */
package com.lanberio.app.data.model

data class SuppliersResponse(val suppliers: List<Supplier>, val pagination: Pagination)
