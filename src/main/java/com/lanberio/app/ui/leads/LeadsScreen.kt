package com.lanberio.app.ui.leads

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.ButtonLabelContent.retryTextButtonLabel
import app.ui.screens.TextContent
import com.lanberio.app.ui.suppliers.ListCard
import com.lanberio.app.ui.suppliers.PagedList
import com.lanberio.app.ui.suppliers.SearchField

/** Leads list: search, status filter chips, paged list (next page when the end shows), add action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LeadsScreen(
    onLeadClick: (String) -> Unit,
    onAddLead: () -> Unit,
    viewModel: LeadsViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TextContent("Leads", 4)() },
                actions = { IconButton(onClick = onAddLead) { Icon(Icons.Default.Add, "New Lead") } },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding)) {
            SearchField(state.searchQuery, viewModel::search, "Search leads...")
            Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                viewModel.statusFilters.forEach { filter ->
                    FilterChip(
                        selected = state.statusFilter == filter.takeIf { it != "All" }?.lowercase(),
                        onClick = { viewModel.filterByStatus(filter) },
                        label = { Text(filter) },
                    )
                }
            }
            PagedList(
                items = state.leads,
                key = { it.id },
                isLoading = state.isLoading,
                error = state.error,
                hasMore = state.hasMore,
                onLoadMore = viewModel::loadMore,
                emptyText = "No leads found",
                retry = { TextButton(onClick = { viewModel.loadLeads() }) { retryTextButtonLabel() } },
            ) { lead ->
                ListCard(
                    lead.businessName?.takeIf { it.isNotBlank() } ?: lead.contactName ?: "",
                    listOf(lead.contactName.takeIf { lead.businessName != null }, lead.email, lead.phone, lead.estimatedValue?.let { "R %.2f".format(it) }),
                    lead.status?.replaceFirstChar(Char::uppercase),
                ) { onLeadClick(lead.id) }
            }
        }
    }
}
