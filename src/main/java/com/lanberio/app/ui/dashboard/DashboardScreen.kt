/*
 * Shows the dashboard from DashboardViewModel and routes taps to the navigation callbacks. The
 * collected state selects one of three bodies. During a first load or a Retry it shows a spinner.
 * When a load fails and no stats exist, it shows an error with a Retry button. Otherwise it shows
 * DashboardContent inside pull to refresh. Returning to the screen, pulling and Retry all reload
 * through the view model.
 */
package com.lanberio.app.ui.dashboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.dashboard.ActionButtonContent
import app.dashboard.ui.DashboardContent
import theme.AppColors
import com.lanberio.app.ui.suppliers.ReloadOnReturn

/**
 * The start screen: stats, quick actions and today's lists from the backend, with pull to refresh.
 * Body as app/ui/content/ScreenContentLambda.kt's dashboard branch: a spinner on the first load,
 * the error with Retry while nothing was ever loaded, else [DashboardContent].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(
    onNavigateToCustomer: (String) -> Unit,
    onNavigateToVisit: (String) -> Unit,
    onNavigateToNewCallout: () -> Unit,
    onNavigateToNewJobCard: () -> Unit,
    onNavigateToQuote: (String) -> Unit,
    onNavigateToMessages: () -> Unit,
    onNavigateToNewMessage: () -> Unit,
    onNavigateToNewMessageWithData: () -> Unit,
    onNavigateToNewQuote: () -> Unit,
    onNavigateToNewClient: () -> Unit,
    onNavigateToJobCardDetail: (String) -> Unit,
    onNavigateToPhoneDashboard: () -> Unit,
    onNavigateToOrders: () -> Unit,
    onNavigateToInventory: () -> Unit,
    onNavigateToLocations: () -> Unit,
    onNavigateToLibrary: () -> Unit,
    onNavigateToInvoices: () -> Unit,
    onNavigateToInvoiceDetail: (String) -> Unit,
    onNavigateToSettings: () -> Unit,
    onNavigateToCustomers: () -> Unit,
    onNavigateToCallouts: () -> Unit,
    onNavigateToWorkshop: () -> Unit,
    onNavigateToInventoryItem: (String) -> Unit,
    viewModel: DashboardViewModel = hiltViewModel(),
) {
    // The State object is kept, not just its value, because DashboardContent takes the State
    // itself.
    val uiState = viewModel.uiState.collectAsState()
    // refresh reloads with isRefreshing set, so returning here keeps the current content visible
    // instead of showing the spinner.
    ReloadOnReturn(viewModel::refresh)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Dashboard") },
                actions = {
                    IconButton(onClick = onNavigateToSettings) { Icon(Icons.Filled.Settings, contentDescription = "Settings") }
                },
            )
        },
    ) { padding ->
        val state = uiState.value
        // A refresh sets isLoading to false, so the spinner replaces the screen only for the first
        // load or a Retry, never for pull to refresh.
        if (state.isLoading && !state.isRefreshing) {
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppColors.Primary)
            }
        } else if (state.error != null && state.stats == null) {
            // This branch needs stats to be null. Once a load has produced stats, a later error
            // skips this branch and the loaded content stays.
            Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(Icons.Filled.ErrorOutline, contentDescription = null, modifier = Modifier.size(48.dp), tint = AppColors.Error)
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(text = state.error, color = AppColors.Error)
                    Spacer(modifier = Modifier.height(16.dp))
                    // Retry calls loadDashboard without refreshing, so it brings back the
                    // full-screen spinner while it runs.
                    Button(onClick = { viewModel.loadDashboard() }) { with(ActionButtonContent.retryButton) { invoke() } }
                }
            }
        } else {
            // isRefreshing from the view model keeps the indicator showing until the reload
            // succeeds or fails.
            PullToRefreshBox(
                isRefreshing = state.isRefreshing,
                onRefresh = { viewModel.refresh() },
                modifier = Modifier.fillMaxSize().padding(padding),
            ) {
                // The three item callbacks receive nullable ids and navigate only when an id is
                // present; a null id is ignored.
                DashboardContent(
                    state = uiState,
                    onActiveJobClick = { it?.let(onNavigateToJobCardDetail) },
                    onTodayCalloutsClick = { it?.let(onNavigateToVisit) },
                    onLowStockClick = { it?.let(onNavigateToInventoryItem) },
                    onLowStockSeeAllClick = onNavigateToInventory,
                    onCalloutsClick = onNavigateToCallouts,
                    onJobsClick = onNavigateToWorkshop,
                    onCustomersClick = onNavigateToCustomers,
                    onInvoicesClick = onNavigateToInvoices,
                )
            }
        }
    }
}
