/*
 * Draws the new-callout form from NewCalloutViewModel's state and hands most sections to
 * CalloutFormLambda, passing it the view model, the state holder and a slot number. The screen
 * itself adds only the error line, the customer match list and the navigation once a callout
 * exists. The picker shows only while the state's showCustomerPicker flag is set, and picking a
 * match calls selectCustomer.
 */
package com.lanberio.app.ui.callouts

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.callout.CalloutFormLambda
import com.lanberio.app.data.model.Customer
import theme.AppColors

/**
 * New callout form: customer search with its picker (at most five matches), site address and city,
 * date and time, priority and problem description. A created callout opens in its detail screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateCalloutScreen(
    onNavigateBack: () -> Unit,
    onNavigateToConversation: (String) -> Unit,
    viewModel: NewCalloutViewModel = hiltViewModel(),
) {
    // The State object is kept rather than its value, so the form lambdas read the current state
    // whenever they run.
    val state = viewModel.uiState.collectAsState()
    // Keyed on createdId, so it runs again only when the id changes. The first run with no id does
    // nothing, and each new id navigates once.
    LaunchedEffect(state.value.createdId) { state.value.createdId?.let(onNavigateToConversation) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("New Callout") },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = { CalloutFormLambda(viewModel, state, 0)(this) },
            )
        },
    ) { padding ->
        Column(
            Modifier.padding(padding).fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            state.value.error?.let { Text(it, color = AppColors.Danger) }
            CalloutFormLambda(viewModel, state, 2)(this)
            if (state.value.showCustomerPicker) {
                // Results are capped at five before the cast to Customer.
                for (customer in state.value.customerResults.take(5).map { it as Customer }) {
                    // Phone and city are joined by a middle dot, with missing ones dropped.
                    ListItem(
                        headlineContent = { Text(customer.displayName) },
                        modifier = Modifier.fillMaxWidth().clickable { viewModel.selectCustomer(customer) },
                        supportingContent = { Text(listOfNotNull(customer.phone, customer.city).joinToString(" · ")) },
                    )
                }
            }
            // Sections are emitted in the order of this list, which sets their order on screen.
            for (slot in listOf(3, 4, 5, 6, 8, 9, 1)) CalloutFormLambda(viewModel, state, slot)(this)
        }
    }
}
