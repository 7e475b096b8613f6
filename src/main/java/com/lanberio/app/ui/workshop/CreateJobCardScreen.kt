/*
 * Collects a new job card's customer, device and fault details and an optional photo, sending each
 * edit to NewJobViewModel through a JobFieldUpdater callback. The photo takes two launches. Take
 * Photo requests the camera permission, and CapturePhotoCallback gets that result together with
 * the takePicture launcher and pendingUri. The TakePicture result then goes to PhotoUriEffect
 * along with pendingUri and photoUri. Once the view model reports createdJobId, the LaunchedEffect
 * hands that id to onNavigateToDetail. CustomerMenuContent appears twice, in the top-bar actions
 * and inside the customer drop-down, built with its arguments in opposite orders.
 */
package com.lanberio.app.ui.workshop

import android.Manifest
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Build
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Devices
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.workshop.CapturePhotoCallback
import app.ui.workshop.CapturedPhotoCard
import app.ui.workshop.CustomerMenuContent
import app.ui.workshop.JobFieldUpdater
import app.ui.workshop.MultiLineField
import app.ui.workshop.PhotoUriEffect
import components.FormTextField
import theme.AppColors

/**
 * The new job card form (UiHelpers.NewJobScreen's layout): customer search and pick, device and fault fields,
 * a camera photo (camera permission, then the camera writes to a cache file whose URI the photo card shows);
 * Save (CustomerMenuContent) needs the problem description and opens the created job.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateJobCardScreen(
    onNavigateBack: () -> Unit,
    onNavigateToDetail: (String) -> Unit,
    viewModel: NewJobViewModel = hiltViewModel(),
) {
    // State holder kept, so each read of state.value in the lambdas below sees the current value.
    val state = viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // pendingUri is passed to both launcher callbacks. photoUri alone decides whether the photo
    // card shows.
    val pendingUri = remember { mutableStateOf<Uri?>(null) }
    val photoUri = remember { mutableStateOf<Uri?>(null) }
    // Activity result launchers must be registered on every composition, not inside a click.
    // takePicture is declared first because askCamera's callback receives it.
    val takePicture = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { PhotoUriEffect(pendingUri, photoUri, 0)(it) }
    // The permission result goes to CapturePhotoCallback, which holds the context, the camera
    // launcher and pendingUri.
    val askCamera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission(), CapturePhotoCallback(context, takePicture, pendingUri, 0))
    // Keyed on createdJobId, so navigation runs once per new id and not again on recomposition
    // with the same id. While the id is null the effect does nothing.
    LaunchedEffect(state.value.createdJobId) { state.value.createdJobId?.let(onNavigateToDetail) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("New Job") },
                navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") } },
                actions = { CustomerMenuContent(viewModel, state).Content(this) },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The error shows above the form only while it is non-null.
            state.value.error?.let { Text(it, color = AppColors.Danger) }
            // Results show once two characters are typed; picking one puts its name in the field.
            Box {
                // The search text comes from state, so the field shows whatever the view model
                // holds after each update.
                FormTextField(state.value.customerSearch, JobFieldUpdater(viewModel, 0), "Search Customer", Icons.Default.PersonSearch)
                // The menu needs both the picker flag and at least one result: an open picker with
                // an empty result list shows nothing. Dismissing calls dismissCustomerPicker.
                DropdownMenu(
                    expanded = state.value.showCustomerPicker && state.value.customerResults.isNotEmpty(),
                    onDismissRequest = viewModel::dismissCustomerPicker,
                ) { CustomerMenuContent(state, viewModel).Content(this) }
            }
            // Device fields follow the same pattern: the value comes from state and the change
            // goes back through JobFieldUpdater.
            FormTextField(state.value.deviceType, JobFieldUpdater(viewModel, 1), "Device Type", Icons.Default.Devices)
            FormTextField(state.value.deviceBrand, JobFieldUpdater(viewModel, 2), "Brand", Icons.Default.Build)
            FormTextField(state.value.deviceModel, JobFieldUpdater(viewModel, 3), "Model", Icons.Default.PhoneAndroid)
            FormTextField(state.value.serialNumber, JobFieldUpdater(viewModel, 4), "Serial Number", Icons.Default.QrCode)
            // The "*" is only in the label. Nothing in this form blocks typing or submission on
            // its own.
            MultiLineField(state.value.problemDescription, JobFieldUpdater(viewModel, 5), "Problem Description *", Icons.Default.ReportProblem)
            // Each tap launches the permission request. When the permission is already granted,
            // the system returns the result without showing a dialog.
            OutlinedButton(onClick = { askCamera.launch(Manifest.permission.CAMERA) }, modifier = Modifier.fillMaxWidth()) {
                Icon(Icons.Default.CameraAlt, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
                Text("Take Photo")
            }
            // The card appears only after photoUri is set. Before the first capture nothing is
            // shown below the button.
            photoUri.value?.let { CapturedPhotoCard(it, 2).CardContent(Unit) }
        }
    }
}
