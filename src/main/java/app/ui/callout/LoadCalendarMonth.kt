/*
 * Loads the callouts for the calendar's visible month into the view model's UI state and toggles a
 * month-loading flag around the request.
 */
package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.CalloutsViewModel

import java.util.Calendar

import kotlinx.coroutines.flow.update

suspend fun loadCalendarMonth(viewModel: CalloutsViewModel) {
        viewModel._uiState.update { it.copy(isLoadingMonth = true) }
        // Calendar is mutable, so a clone is changed instead of the Calendar held in the current
        // state.
        val cal = viewModel._uiState.value.calendarMonth.clone() as Calendar
        // For example, a month value set to the 17th becomes the 1st of that same month.
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val startDate = viewModel.dateFormat.format(cal.time)

        // The month view gets the first page of callouts from the first of the month on.
        when (val result = viewModel.repository.getCallouts(page = 1, status = null, search = null, startDate = startDate)) {
            is Result.Success -> {
                viewModel._uiState.update {
                    it.copy(
                        isLoadingMonth = false,
                        monthCallouts = result.data.callouts
                    )
                }
            }
            is Result.Error -> {
                // On failure, monthCallouts keeps its previous list and no error message is
                // stored.
                viewModel._uiState.update { it.copy(isLoadingMonth = false) }
            }
            is Result.Loading -> {}
        }
    }
