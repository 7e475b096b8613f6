/*
 * Lists workshop job cards from WorkshopViewModel with search, status filter chips, pull to
 * refresh and paging. The view model owns the job list and the loading, refreshing and hasMore
 * flags. The only local state is which chip is highlighted. Refresh runs on return, on pull and
 * through the list's reload, and loadMore runs from the row after the last card. A card passes its
 * job id to onJobCardClick.
 */
package com.lanberio.app.ui.workshop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Handyman
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.workshop.ListTitle
import app.ui.workshop.LoadMoreRow
import app.ui.workshop.jobListCardContent
import com.lanberio.app.ui.suppliers.ListFrame
import com.lanberio.app.ui.suppliers.SearchField
import theme.AppColors
import com.lanberio.app.ui.suppliers.ReloadOnReturn

/**
 * Workshop job cards (app.ui.workshop.WorkshopScreenLambda's layout): search, status chips, pull to refresh,
 * the next page when the end of the list shows; a card opens its job, + opens the create form.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WorkshopListScreen(
    onAddJobCard: () -> Unit,
    onJobCardClick: (String) -> Unit,
    viewModel: WorkshopViewModel = hiltViewModel(),
) {
    // One snapshot is read per composition, so the title count and the list below always agree.
    val state = viewModel.uiState.collectAsState().value
    // Passed as a function reference, so refresh runs with no arguments.
    ReloadOnReturn(viewModel::refresh)
    // The highlighted chip is kept here and starts at "All". The view model learns the same choice
    // through filterByStatus. This copy is only remember'd, so it starts at "All" again when the
    // screen is recreated.
    val selectedStatus = remember { mutableStateOf("All") }
    ListFrame(
        { ListTitle("Workshop", "${state.jobs.size} jobs") },
        addButton = { FloatingActionButton(onClick = onAddJobCard) { Icon(Icons.Default.Add, "New Job") } },
    ) {
        // The indicator follows isRefreshing from the view model, not the gesture, so it stays
        // visible until the refresh reports done.
        PullToRefreshBox(isRefreshing = state.isRefreshing, onRefresh = viewModel::refresh, modifier = Modifier.fillMaxSize()) {
            Column(Modifier.fillMaxSize()) {
                // The clear button shows only for a non-blank query. It calls search(""), the same
                // path as deleting the text by hand.
                SearchField(state.searchQuery, viewModel::search, "Search jobs...") {
                    if (state.searchQuery.isNotBlank()) IconButton(onClick = { viewModel.search("") }) { Icon(Icons.Default.Clear, "Clear") }
                }
                LazyRow(Modifier.padding(bottom = 8.dp), contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Chips come from viewModel.statusFilters. Tapping one updates the highlight
                    // first, then asks the view model to filter.
                    items(viewModel.statusFilters) { status ->
                        FilterChip(
                            selected = selectedStatus.value == status,
                            onClick = { selectedStatus.value = status; viewModel.filterByStatus(status) },
                            label = { Text(status) },
                        )
                    }
                }
                // The spinner replaces the list only while nothing is loaded; a failed first load shows its message.
                if (state.isLoading && state.jobs.isEmpty()) {
                    // The full-screen spinner shows only while jobs is empty. A reload over an
                    // existing list keeps the list visible.
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Primary) }
                } else if (state.jobs.isEmpty()) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Icon(Icons.Filled.Handyman, contentDescription = null, modifier = Modifier.size(64.dp), tint = AppColors.muted)
                            Spacer(Modifier.height(8.dp))
                            // When the list is empty and not loading, an error message, if any,
                            // takes the place of "No jobs found".
                            Text(state.error ?: "No jobs found", color = AppColors.secondaryText)
                        }
                    }
                } else {
                    LazyColumn(contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Items are keyed by job id, so appended pages and refreshes keep each
                        // card's state with its job.
                        items(state.jobs, key = { it.id }) { job ->
                            Card(onClick = { onJobCardClick(job.id) }, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
                                jobListCardContent(job)
                            }
                        }
                        // The load-more row exists only while hasMore is true. It receives the
                        // current count and the loading flag with loadMore.
                        if (state.hasMore) {
                            item { LoadMoreRow(state.jobs.size, state.isLoading, viewModel::loadMore) }
                        }
                    }
                }
            }
        }
    }
}
