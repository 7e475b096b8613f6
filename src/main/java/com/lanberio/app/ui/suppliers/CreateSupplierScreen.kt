/*
 * Hosts the new-supplier form in a Scaffold and leaves both the top-bar actions and the body to
 * NewSupplierScreen. Both are driven by the same ViewModel and collected state. The two label
 * composables below switch to a spinner while the state's isLoading is set.
 */
package com.lanberio.app.ui.suppliers

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.supplier.ui.NewSupplierScreen
import app.supplier.ui.NewSupplierUiState

/** The new-supplier form (app.supplier.ui.NewSupplierScreen); a created supplier opens its detail. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateSupplierScreen(
    onNavigateBack: () -> Unit,
    onNavigateToSupplierDetail: (String) -> Unit,
    viewModel: NewSupplierViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState()
    // Runs on first composition and again whenever success changes. It navigates whenever
    // createdId is non-null at that moment, so an id already present on entry also navigates.
    LaunchedEffect(state.value.success) { state.value.createdId?.let(onNavigateToSupplierDetail) }
    // Both slots call NewSupplierScreen with the same ViewModel and state: selector 0 in the bar
    // actions with null, selector 1 in the body with the Scaffold's padding.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("New Supplier") },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = { NewSupplierScreen(viewModel, state, 0)(null) },
            )
        },
    ) { padding -> NewSupplierScreen(viewModel, state, 1)(padding) }
}

/** The form's top bar Save label; a spinner while saving. */
@Composable
internal fun TopBarSaveContent(state: State<NewSupplierUiState>) {
    if (state.value.isLoading) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp) else Text("Save")
}

/** The form's bottom button label; a spinner while saving. */
@Composable
internal fun SectionRenderer(state: State<NewSupplierUiState>) {
    if (state.value.isLoading) {
        // A 20dp white spinner takes the label's place.
        CircularProgressIndicator(Modifier.size(20.dp), color = Color.White, strokeWidth = 2.dp)
    } else {
        Text("Create Supplier", fontWeight = FontWeight.SemiBold)
    }
}
