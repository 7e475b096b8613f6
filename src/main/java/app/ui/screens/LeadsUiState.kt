/*
 * Immutable snapshot of the leads screen: loaded leads, search and status filters, pagination and
 * request status.
 */
package app.ui.screens

import com.lanberio.app.data.model.Lead

data class LeadsUiState(
    val isLoading: Boolean,
    val error: String?,
    val leads: List<Lead>,
    val searchQuery: String,
    val statusFilter: String?,
    val currentPage: Int,
    val totalPages: Int,
    val hasMore: Boolean
)
