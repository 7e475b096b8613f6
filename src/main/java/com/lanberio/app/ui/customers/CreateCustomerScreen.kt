/*
 * Hosts the new-customer form in a scaffold with a back arrow. NewCustomerScreen is called with
 * the view model, the state holder and an index, and the returned function is invoked with Unit
 * for the toolbar actions and with the scaffold padding for the body.
 */
package com.lanberio.app.ui.customers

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
import app.ui.content.NewCustomerScreen

/** The new-customer form (app.ui.content.NewCustomerScreen); a created customer opens its detail. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateCustomerScreen(
    onNavigateBack: () -> Unit,
    onNavigateToCustomerDetail: (String) -> Unit,
    viewModel: NewCustomerViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    // Keyed on success but reads createdId, so navigation happens only if an id is set at the
    // moment success changes; a null id does nothing.
    LaunchedEffect(state.value.success) { state.value.createdId?.let(onNavigateToCustomerDetail) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("New Customer") },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = { NewCustomerScreen(viewModel, state, 0)(Unit) },
            )
        },
    ) { padding -> NewCustomerScreen(viewModel, state, 1)(padding) }
}
