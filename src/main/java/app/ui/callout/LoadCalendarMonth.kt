package app.ui.callout

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.callouts.CalloutsViewModel

import java.util.Calendar

import kotlinx.coroutines.flow.update

suspend fun loadCalendarMonth(viewModel: CalloutsViewModel) {
        viewModel._uiState.update { it.copy(calendarLoading = true) }
        // Works on a clone so setting the day never mutates the month held in state.
        val cal = viewModel._uiState.value.calendarMonth.clone() as Calendar
        cal.set(Calendar.DAY_OF_MONTH, 1)
        val startDate = viewModel.dateFormat.format(cal.time)

        // The computed start date is not passed here, so the month view gets the first unfiltered
        // page.
        when (val result = viewModel.repository.getCallouts(page = 1, status = null, search = null, startDate = null)) {
            is Result.Success -> {
                viewModel._uiState.update {
                    it.copy(
                        calendarLoading = false,
                        calendarCallouts = result.data.callouts
                    )
                }
            }
            is Result.Error -> {
                // On error only the spinner is cleared and the previous calendar callouts stay
                // shown.
                viewModel._uiState.update { it.copy(calendarLoading = false) }
            }
            is Result.Loading -> {}
        }
    }
