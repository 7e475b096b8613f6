/*
 * Immutable snapshot of the callouts screen: the paged and filtered list, the selected date, the
 * shown calendar month with its callouts and loading flag, and the view mode.
 */
package app.ui.callout

import java.util.Calendar
import com.lanberio.app.data.model.Callout

data class CalloutsUiState(
    val isLoading: Boolean,
    val error: String?,
    val callouts: List<Callout>,
    val searchQuery: String,
    val statusFilter: String?,
    val currentPage: Int,
    val totalPages: Int,
    val hasMore: Boolean,
    val selectedDate: Calendar,
    val calendarMonth: Calendar,
    val monthCallouts: List<Callout>,
    val isLoadingMonth: Boolean,
    val viewMode: ViewMode
)
