/*
 * Holds the callouts screen's state in one flow and turns each user action into a state update
 * followed by a reload. List pages go through loadCalloutsPage and the calendar month through
 * loadCalendarMonth; both are given this view model so they can write results back. Only the list
 * load is tracked in loadJob, so a new list request cancels the one in flight, while month loads
 * run alongside.
 */
package com.lanberio.app.ui.callouts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.callout.CalloutsUiState
import app.ui.callout.ViewMode
import app.ui.callout.loadCalendarMonth
import app.ui.callout.loadCalloutsPage
import com.lanberio.app.data.repository.CalloutRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class CalloutsViewModel @Inject constructor(
    @JvmField val repository: CalloutRepository,
) : ViewModel() {

    /**
     * Both Calendar arguments are separate instances taken at creation, and the screen starts in
     * list mode.
     */
    @JvmField
    val _uiState = MutableStateFlow(
        CalloutsUiState(
            true, null, emptyList(), "", null, 1, 1, false,
            Calendar.getInstance(), Calendar.getInstance(), emptyList(), false, ViewMode.LIST
        )
    )
    val uiState: StateFlow<CalloutsUiState> = _uiState.asStateFlow()

    // Dates go to the server as plain days, e.g. 2024-05-01.
    @JvmField
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * "All" comes first and is turned into a null filter by filterByStatus.
     */
    val statusFilters = listOf("All", "SCHEDULED", "EN_ROUTE", "ON_SITE", "IN_PROGRESS", "COMPLETED", "CANCELLED")

    private var loadJob: Job? = null

    init {
        loadCallouts()
    }

    /**
     * Page 1 restarts the list; any other page comes only from loadMore.
     */
    fun loadCallouts(page: Int = 1) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadCalloutsPage(this@CalloutsViewModel, page) }
    }

    fun loadMore() {
        // Skips while a page is loading or when the last page is already shown.
        if (_uiState.value.hasMore && !_uiState.value.isLoading) {
            // The next page number is derived from the state: one after currentPage.
            loadCallouts(_uiState.value.currentPage + 1)
        }
    }

    fun refresh() = loadCallouts()

    /**
     * The query is stored first so the load started next sees it.
     */
    fun updateSearchQuery(query: String) {
        _uiState.update { it.copy(searchQuery = query) }
        loadCallouts()
    }

    fun search(query: String) = updateSearchQuery(query)

    /**
     * "All" or null clears the filter; any other value is sent as the status.
     */
    fun filterByStatus(status: String?) {
        _uiState.update { it.copy(statusFilter = if (status == "All") null else status) }
        loadCallouts()
    }

    fun setStatusFilter(status: String?) = filterByStatus(status)

    fun toggleViewMode() {
        _uiState.update { it.copy(viewMode = if (it.viewMode == ViewMode.LIST) ViewMode.CALENDAR else ViewMode.LIST) }
        // The new mode is read after the update. The month loads only on entering the calendar,
        // while the list reloads in both directions.
        if (_uiState.value.viewMode == ViewMode.CALENDAR) loadMonth()
        loadCallouts()
    }

    /**
     * Moves the shown month by delta months; the state gets a copy, never the held Calendar.
     */
    fun changeMonth(delta: Int) {
        val month = _uiState.value.calendarMonth.clone() as Calendar
        // Calendar.add carries over years, so December plus one gives January of the next year.
        month.add(Calendar.MONTH, delta)
        _uiState.update { it.copy(calendarMonth = month) }
        loadMonth()
    }

    fun nextMonth() = changeMonth(1)

    fun previousMonth() = changeMonth(-1)

    fun goToToday() {
        // Two separate instances, so a later change to one cannot shift the other.
        _uiState.update { it.copy(selectedDate = Calendar.getInstance(), calendarMonth = Calendar.getInstance()) }
        loadMonth()
        loadCallouts()
    }

    /**
     * month is 0-based, as in Calendar.
     */
    fun selectDate(year: Int, month: Int, day: Int) {
        val date = Calendar.getInstance()
        // set changes only year, month and day, so the time of day from getInstance remains. The
        // grid only passes days that exist in the shown month.
        date.set(year, month, day)
        _uiState.update { it.copy(selectedDate = date) }
        loadCallouts()
    }

    /**
     * This job is not stored in loadJob, so a list reload does not cancel it.
     */
    private fun loadMonth() {
        viewModelScope.launch { loadCalendarMonth(this@CalloutsViewModel) }
    }
}
