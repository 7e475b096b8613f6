/*
 * Lists leads from LeadsViewModel. The search text and the status filter go to the view model, and
 * its state gives PagedList the leads, the loading and error values and hasMore. loadLeads is both
 * the reload given to ReloadOnReturn and the retry action, and loadMore asks for further pages.
 * Each card opens its lead by id.
 */
package com.lanberio.app.ui.leads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.ButtonLabelContent.retryTextButtonLabel
import app.ui.screens.TextContent
import com.lanberio.app.ui.invoices.StatusFilterRow
import com.lanberio.app.ui.suppliers.ListCard
import com.lanberio.app.ui.suppliers.ListFrame
import com.lanberio.app.ui.suppliers.PagedList
import com.lanberio.app.ui.suppliers.SearchField
import com.lanberio.app.ui.suppliers.ReloadOnReturn

/** Leads list: search, status filter chips, paged list (next page when the end shows), add action. */
@Composable
fun LeadsScreen(
    onLeadClick: (String) -> Unit,
    onAddLead: () -> Unit,
    viewModel: LeadsViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    ReloadOnReturn { viewModel.loadLeads() }
    ListFrame({ TextContent("Leads", 4)() }, actions = { IconButton(onClick = onAddLead) { Icon(Icons.Default.Add, "New Lead") } }) {
        SearchField(state.searchQuery, viewModel::search, "Search leads...")
        StatusFilterRow(viewModel.statusFilters, state.statusFilter, viewModel::filterByStatus)
        // PagedList takes the lead id as each item's key. Each card titles the lead as the detail
        // screen does: a non-blank business name, else the contact name. The contact name moves to
        // the detail lines only when a business name exists, and an estimated value of 1200.5
        // reads "R 1200.50".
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
