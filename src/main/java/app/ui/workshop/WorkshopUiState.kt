/*
 * Immutable snapshot of the jobs screen; the loaders copy every field into a new instance, and
 * hasMore is stored, not derived.
 */
package app.ui.workshop

import com.lanberio.app.data.model.WorkshopJob

data class WorkshopUiState(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val error: String?,
    val jobs: List<WorkshopJob>,
    val searchQuery: String,
    val statusFilter: String?,
    val currentPage: Int,
    val totalPages: Int,
    val hasMore: Boolean
)
