/*
 * Shows the new-lead form inside a scaffold whose top bar holds a back button and
 * NewLeadTopBarActions. The actions and the form get the same state snapshot and NewLeadViewModel,
 * so edits and submission all go through that view model. Once the view model reports a created
 * lead, the screen passes its id to onNavigateToLeadDetail.
 */
package com.lanberio.app.ui.leads

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.NewLeadForm
import app.ui.screens.NewLeadTopBarActions

/** The new-lead form (app.ui.screens.NewLeadForm); a created lead opens its detail. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateLeadScreen(
    onNavigateBack: () -> Unit,
    onNavigateToLeadDetail: (String) -> Unit,
    viewModel: NewLeadViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    // The effect restarts whenever success changes, and also runs on first composition. It
    // navigates only when createdId is set, so a null id leaves the user on the form.
    LaunchedEffect(state.success) { state.createdId?.let(onNavigateToLeadDetail) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("New Lead") },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = { NewLeadTopBarActions(state, viewModel) },
            )
        },
    ) { padding -> NewLeadForm(state, viewModel, padding) }
}
