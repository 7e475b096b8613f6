/*
 * Renders the callouts tab from CalloutsViewModel's state and sends every user action back to the
 * view model, which reloads and emits new state. One flag, taken from the state's view mode,
 * chooses between two layouts: a search field over the paged list, or a month header and day grid
 * over the selected day's callouts. The same flag filters the rows, picks the empty-state text and
 * turns paging off. The rows, grid cells and header are stateless composables that only read the
 * values and callbacks passed in. Loading, error and empty views appear only when there is nothing
 * to list, so rows already loaded stay on screen during a reload or after a failure.
 */
package com.lanberio.app.ui.callouts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ViewList
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.outlined.ErrorOutline
import androidx.compose.material.icons.outlined.EventBusy
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.nav.ComposeLambda
import app.nav.RouteLambda
import app.nav.StatusColors
import app.ui.callout.CalloutContent
import app.ui.callout.CalloutsViewModelAction
import app.ui.callout.ViewMode
import com.lanberio.app.data.model.Callout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import theme.AppColors
import com.lanberio.app.ui.suppliers.LoadMoreEffect
import com.lanberio.app.ui.suppliers.ReloadOnReturn

/**
 * Callouts tab: status chips (behind the filter icon), search, paged list or a month calendar whose
 * selected day lists that day's callouts, and the new-callout button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CalloutListScreen(
    onCalloutClick: (String) -> Unit,
    onAddCallout: () -> Unit,
    viewModel: CalloutsViewModel = hiltViewModel(),
) {
    // Reading .value here subscribes this composable to the flow, so every emitted state
    // recomposes the whole screen.
    val state = viewModel.uiState.collectAsState().value
    ReloadOnReturn(viewModel::refresh)
    // Whether the status chip row is open. It lives only in this composition (remember, not
    // rememberSaveable), so it closes again after a configuration change.
    val showFilters = remember { mutableStateOf(false) }
    // Seeded once from the state's filter, with null shown as "All". Because remember has no key,
    // later changes to statusFilter do not reset it; the holder is handed to the chip row below.
    val selectedStatus = remember { mutableStateOf<String?>(state.statusFilter ?: "All") }
    // This one flag drives the toolbar icon, calendar versus search, the day filter, the empty
    // text and whether paging is offered.
    val calendar = state.viewMode == ViewMode.CALENDAR
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Callouts", fontSize = 20.sp, fontWeight = FontWeight.Bold) },
                actions = {
                    IconButton(onClick = { showFilters.value = !showFilters.value }) { Icon(Icons.Filled.FilterList, "Filter") }
                    IconButton(onClick = CalloutsViewModelAction(viewModel, 0)) {
                        // The icon names the mode a tap switches to: a list icon while the
                        // calendar shows, a calendar icon while the list shows.
                        Icon(if (calendar) Icons.AutoMirrored.Filled.ViewList else Icons.Filled.CalendarMonth, "Toggle view")
                    }
                    IconButton(onClick = CalloutsViewModelAction(viewModel, 4)) { Icon(Icons.Filled.Refresh, "Refresh") }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onAddCallout, containerColor = AppColors.Primary) {
                Icon(Icons.Filled.Add, "New Callout", tint = Color.White)
            }
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // Chips render only while the filter icon has toggled them open. Closing them leaves
            // the chosen filter in the state untouched.
            if (showFilters.value) {
                // The row's LazyListScope and the shared selectedStatus holder go to RouteLambda,
                // which adds the row's items.
                LazyRow(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                ) { RouteLambda(4, viewModel, selectedStatus)(this) }
            }
            if (calendar) {
                // Previous, next and today arrive as three CalloutsViewModelAction callbacks;
                // CalendarHeader only wires them to its buttons.
                CalendarHeader(
                    state.calendarMonth,
                    CalloutsViewModelAction(viewModel, 1),
                    CalloutsViewModelAction(viewModel, 2),
                    CalloutsViewModelAction(viewModel, 3),
                )
                // Dots come from monthCallouts, which covers the whole month, while the list below
                // filters callouts. A tapped cell reports a 0-based month, which selectDate takes
                // unchanged.
                CalendarGrid(state.calendarMonth, state.selectedDate, state.monthCallouts) { y, m, d -> viewModel.selectDate(y, m, d) }
                HorizontalDivider(Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
                // Headline for the selected day in the device locale, with weekday and month
                // spelled out. A new SimpleDateFormat is built on each recomposition.
                Text(
                    SimpleDateFormat("EEEE, dd MMMM yyyy", Locale.getDefault()).format(state.selectedDate.time),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = AppColors.Primary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            } else {
                // Search shows only in list mode. Each keystroke goes to updateSearchQuery, which
                // stores the text and restarts loading from page one.
                OutlinedTextField(
                    value = state.searchQuery,
                    onValueChange = { viewModel.updateSearchQuery(it) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    placeholder = { Text("Search callouts...") },
                    leadingIcon = ComposeLambda(Icons.Outlined.Search, 9) as @Composable () -> Unit,
                    singleLine = true,
                    shape = RoundedCornerShape(12.dp),
                )
            }
            // The server lists callouts from the selected day on; the calendar keeps that day's.
            val day = viewModel.dateFormat.format(state.selectedDate.time)
            // Both sides are yyyy-MM-dd text: take(10) cuts a longer date-time value down to its
            // day, so a callout matches only when its first ten characters equal the selected day.
            // Callouts with no scheduledDate never appear in calendar mode. In list mode nothing
            // is filtered.
            val callouts = if (calendar) state.callouts.filter { it.scheduledDate?.take(10) == day } else state.callouts
            // The spinner shows only when there is nothing to list, so rows already loaded stay
            // visible during a reload. The checks run in order, so loading wins over a stale
            // error.
            if (state.isLoading && callouts.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Primary) }
            } else if (state.error != null && callouts.isEmpty()) {
                // An error replaces the list only when nothing is loaded. The retry button below
                // calls refresh, which restarts at page one.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(Icons.Outlined.ErrorOutline, null, Modifier.size(48.dp), tint = AppColors.Danger)
                        Spacer(Modifier.height(8.dp))
                        Text(state.error, color = AppColors.Danger)
                        TextButton(onClick = { viewModel.refresh() }) { CalloutContent(9) }
                    }
                }
            } else if (callouts.isEmpty()) {
                // Reached only with no rows, no load and no error. The text depends on the mode,
                // and only calendar mode offers the add button, which calls the same onAddCallout
                // as the floating button.
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(Icons.Outlined.EventBusy, null, Modifier.size(56.dp), tint = AppColors.Muted)
                        Spacer(Modifier.height(8.dp))
                        Text(if (calendar) "No callouts for this day" else "No callouts found", color = AppColors.TextSecondary, fontSize = 15.sp)
                        if (calendar) TextButton(onClick = onAddCallout) { CalloutContent(10) }
                    }
                }
            } else {
                LazyColumn(
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Ids key the rows so item state follows a callout across reloads. Compose
                    // rejects duplicate keys, so ids must be unique within the list.
                    items(callouts, key = { it.id }) { callout -> CalloutRow(callout) { onCalloutClick(callout.id) } }
                    // Paging is offered only in list mode, since the calendar shows one day of
                    // already loaded callouts. LoadMoreEffect gets the unfiltered list size, the
                    // loading flag and loadMore, and loadMore itself skips while a page is loading
                    // or when none is left.
                    if (state.hasMore && !calendar) {
                        item {
                            CalloutContent(2)
                            LoadMoreEffect(state.callouts.size, state.isLoading, viewModel::loadMore)
                        }
                    }
                    // This item follows the rows in both modes, after any paging item.
                    item { CalloutContent(11) }
                }
            }
        }
    }
}

/** A list card: number, priority badge and status, then customer, site and schedule rows. */
@Composable
private fun CalloutRow(callout: Callout, onClick: () -> Unit) {
    // The whole card is the click target; the caller's onClick passes the callout's id up.
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text(callout.calloutNumber ?: "Callout", fontSize = 15.sp, fontWeight = FontWeight.Bold)
                // Priority is upper-cased with Locale.ROOT so "high" or "Urgent" also match. A
                // null priority gives null, which is not in the list, so no badge is shown.
                if (callout.priority?.uppercase(Locale.ROOT) in listOf("HIGH", "URGENT")) {
                    Spacer(Modifier.width(6.dp))
                    Surface(shape = RoundedCornerShape(4.dp), color = AppColors.Danger, content = ComposeLambda(callout, 4) as @Composable () -> Unit)
                }
                // The weighted spacer pushes the status chip to the row's end whether or not the
                // badge is shown.
                Spacer(Modifier.weight(1f))
                // StatusColors.of returns a pair: first fills the chip and second colours its
                // text.
                val colours = StatusColors.of(callout.status)
                Surface(shape = RoundedCornerShape(8.dp), color = colours.first) {
                    // Underscores become spaces, so IN_PROGRESS reads IN PROGRESS.
                    Text(callout.status.replace("_", " "), Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = colours.second, fontSize = 11.sp)
                }
            }
            // The customer line always shows, falling back to "Unknown" when there is no customer
            // or displayName.
            InfoRow(Icons.Filled.Person, callout.customer?.displayName ?: "Unknown")
            if (!callout.siteAddress.isNullOrBlank()) {
                // The city is appended after a comma only when it is non-blank; the if expression
                // binds to the whole tail of the concatenation.
                InfoRow(Icons.Filled.Place, callout.siteAddress + if (!callout.siteCity.isNullOrBlank()) ", " + callout.siteCity else "")
            }
            // The date part and the time are joined by a space, with null parts dropped. When both
            // are null the string is empty and the row is skipped.
            val schedule = listOfNotNull(callout.scheduledDate?.take(10), callout.scheduledTime).joinToString(" ")
            if (schedule.isNotEmpty()) InfoRow(Icons.Filled.Schedule, schedule)
            // Blank descriptions are skipped, and long ones are cut to two lines.
            callout.problemDescription?.takeIf { it.isNotBlank() }?.let { Text(it, color = AppColors.Muted, fontSize = 12.sp, maxLines = 2) }
        }
    }
}

/**
 * Draws one muted icon-and-text line. The text is held to a single line so long addresses do not
 * make the card taller.
 */
@Composable
private fun InfoRow(icon: ImageVector, text: String) {
    Row(Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Icon(icon, null, Modifier.size(14.dp), tint = AppColors.Muted)
        Spacer(Modifier.width(6.dp))
        Text(text, color = AppColors.Muted, fontSize = 13.sp, maxLines = 1)
    }
}

/**
 * Shows the month title in the device locale between the arrow buttons, with a Today button at the
 * end. The row holds no state and only forwards taps.
 */
@Composable
private fun CalendarHeader(month: Calendar, onPrevious: () -> Unit, onNext: () -> Unit, onToday: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onPrevious) { Icon(Icons.Filled.ChevronLeft, "Previous month") }
        Text(
            SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.time),
            Modifier.weight(1f),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.SemiBold,
        )
        IconButton(onClick = onNext) { Icon(Icons.Filled.ChevronRight, "Next month") }
        TextButton(onClick = onToday) { Text("Today") }
    }
}

/** Days of [month] in weeks from Sunday; a dot marks days with callouts. onSelect gets a 0-based month. */
@Composable
private fun CalendarGrid(month: Calendar, selected: Calendar, callouts: List<Callout>, onSelect: (Int, Int, Int) -> Unit) {
    // Cloned before setting day 1 so the state's calendarMonth is not changed during composition.
    val first = (month.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1) }
    val year = first.get(Calendar.YEAR)
    val monthIndex = first.get(Calendar.MONTH)
    // Column of day 1: DAY_OF_WEEK minus SUNDAY gives 0 for Sunday up to 6 for Saturday, matching
    // the header letters.
    val offset = first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY
    val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
    // Day keys of every scheduled callout in the month; a set makes each cell's lookup constant
    // time.
    val busy = callouts.mapNotNull { it.scheduledDate?.take(10) }.toSet()
    Column(Modifier.padding(horizontal = 8.dp)) {
        Row { listOf("S", "M", "T", "W", "T", "F", "S").forEach { Text(it, Modifier.weight(1f), color = AppColors.Muted, fontSize = 12.sp, textAlign = TextAlign.Center) } }
        // The row count is the ceiling of (offset + days) / 7. Example: a 31-day month starting on
        // a Wednesday has offset 3, so (3 + 31 + 6) / 7 = 5 weeks.
        for (week in 0 until (offset + days + 6) / 7) {
            Row {
                for (column in 0..6) {
                    // Day number for this cell. In the example, week 0 column 3 gives 0 + 3 - 3 +
                    // 1 = 1. Cells before day 1 or after the last day stay as empty boxes that
                    // keep the columns aligned.
                    val d = week * 7 + column - offset + 1
                    Box(Modifier.weight(1f).height(40.dp), contentAlignment = Alignment.Center) {
                        if (d in 1..days) {
                            // Only year, month and day are compared, so the time of day in
                            // selected does not matter and the same day number in another month is
                            // not highlighted.
                            val isSelected = selected.get(Calendar.YEAR) == year && selected.get(Calendar.MONTH) == monthIndex &&
                                selected.get(Calendar.DAY_OF_MONTH) == d
                            Column(
                                Modifier.background(if (isSelected) AppColors.Primary else Color.Transparent, CircleShape)
                                    .clickable { onSelect(year, monthIndex, d) }.padding(horizontal = 8.dp, vertical = 4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally,
                            ) {
                                Text("$d", color = if (isSelected) Color.White else Color.Unspecified, fontSize = 14.sp)
                                // monthIndex + 1 because Calendar months start at 0, while the
                                // keys use 1-based, zero-padded months to match the yyyy-MM-dd
                                // date prefix.
                                if ("%04d-%02d-%02d".format(year, monthIndex + 1, d) in busy) {
                                    Box(Modifier.size(4.dp).background(AppColors.Accent, CircleShape))
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
