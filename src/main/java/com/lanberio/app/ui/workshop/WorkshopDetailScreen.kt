/*
 * Shows one repair job from JobDetailViewModel's uiState and switches between a read-only layout
 * and an edit form, depending on state.isEditing. Loading, error, retry, save and delete are
 * handed to DetailScaffold, which is given the view model's callbacks. Field text is held in local
 * MutableStates that are rebuilt whenever the job or the edit mode changes. Status changes go
 * through a drop-down, and only a status that differs from the current one is sent to
 * updateStatus.
 */
package com.lanberio.app.ui.workshop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.ui.JobStatusComposable
import app.sticker.GenerateJobStickerAction
import app.sticker.StickerButton
import app.ui.screens.TextContent
import app.ui.screens.deletingActions
import app.ui.workshop.DetailScaffold
import app.ui.workshop.EditFields
import app.ui.workshop.FieldValueSetter
import app.ui.workshop.SectionCard
import app.ui.workshop.bookingUpSection
import app.ui.workshop.datesSection
import app.ui.workshop.deviceSection
import app.ui.workshop.jobStatuses
import theme.AppColors

/**
 * One job card (the "id" route argument, sip/ScreenContentLambda JobDetailBody's layout): header, status menu,
 * customer, technician, device, notes and dates sections and the job sticker; Edit switches to the form in
 * place (so [onEdit] is not needed) and Delete asks first, then goes back.
 */
@Composable
fun WorkshopDetailScreen(
    jobCardId: String,
    onEdit: () -> Unit,
    onBack: () -> Unit,
    viewModel: JobDetailViewModel = hiltViewModel(),
) {
    // Reading value during composition makes each new uiState emission recompose the whole screen.
    val state = viewModel.uiState.collectAsState().value
    val job = state.job
    val menuExpanded = remember { mutableStateOf(false) }
    // There are eight labels but only seven keys, because Total Amount (index 7) has no key.
    // onSave adds it separately as a Double.
    val labels = listOf("Device Type", "Brand", "Model", "Serial Number", "Problem Description *", "Diagnosis Notes", "Repair Notes", "Total Amount")
    val keys = listOf("deviceType", "deviceBrand", "deviceModel", "serialNumber", "problemDescription", "diagnosisNotes", "repairNotes")
    // The order matches labels, so fields[4] is the problem description and fields[7] is the
    // amount. Because remember is keyed on job and isEditing, entering or leaving edit mode, or a
    // new job emission, resets every field to the stored values and drops unsaved typing. Null
    // values become "".
    val fields = remember(job, state.isEditing) {
        listOf(job?.deviceType, job?.deviceBrand, job?.deviceModel, job?.serialNumber, job?.problemDescription, job?.diagnosisNotes,
            job?.repairNotes, job?.totalAmount?.toString()).map { mutableStateOf(it ?: "") }
    }
    // A null isWarrantyRepair is shown as unchecked. Like fields, it resets when the job or the
    // edit mode changes.
    val warranty = remember(job, state.isEditing) { mutableStateOf(job?.isWarrantyRepair == true) }
    DetailScaffold(
        title = { Text("Job Details") },
        loaded = job != null,
        isLoading = state.isLoading,
        error = state.error,
        isEditing = state.isEditing,
        isSaving = state.isSaving,
        saveEnabled = fields[4].value.isNotBlank(),
        deleted = state.deleted,
        deleteTitle = "Delete Job?",
        deleteMessage = "This will permanently delete this job and cannot be undone.",
        deleteLabel = { Text("Delete", color = AppColors.Danger) },
        cancelLabel = { Text("Cancel") },
        onBack = onBack,
        onToggleEdit = viewModel::toggleEdit,
        onDelete = viewModel::deleteJob,
        // A spinner takes the Delete button's place while the delete runs.
        deleteAction = { deletingActions(rememberUpdatedState(state.isDeleting), it)(this) },
        // Blank text fields are saved as cleared; an empty amount is left out.
        onSave = {
            val data = keys.zip(fields) { k, f -> k to f.value.trim() }.toMap<String, Any>() + ("isWarrantyRepair" to warranty.value)
            viewModel.saveChanges(fields[7].value.toDoubleOrNull()?.let { data + ("totalAmount" to it) } ?: data)
        },
        retry = { Button(onClick = viewModel::loadJob) { Text("Retry") } },
    ) {
        // Nothing is drawn until a job is loaded. This early return also lets job be used as
        // non-null below.
        if (job == null) return@DetailScaffold
        if (state.isEditing) {
            EditFields(labels, fields, 7)
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The Boolean state is cast to MutableState<Any?> to fit FieldValueSetter's
                // parameter type. The cast is unchecked and passes at runtime only because generic
                // types are erased.
                @Suppress("UNCHECKED_CAST") Checkbox(checked = warranty.value, onCheckedChange = FieldValueSetter(warranty as MutableState<Any?>, 0))
                Text("Warranty Repair")
            }
        } else {
            // This is the read-only view, with the header card first, followed by the status
            // control and the detail sections.
            Card(Modifier.fillMaxWidth()) { bookingUpSection(job) }
            SectionCard("Update Status") {
                Box {
                    // The piece's drop-down icon has no description, so the button carries the "Change status" label.
                    OutlinedButton(onClick = { menuExpanded.value = true }, modifier = Modifier.fillMaxWidth().semantics { contentDescription = "Change status" },
                        enabled = !state.statusUpdating) { JobStatusComposable(state.statusUpdating, 1, job)(this) }
                    // menuExpanded opens the menu from the button. A dismiss or any item click
                    // closes it. The button is disabled while statusUpdating, so the menu cannot
                    // be reopened during an update.
                    DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                        // Picking the current status only closes the menu.
                        jobStatuses.forEach { status ->
                            DropdownMenuItem(
                                text = { TextContent(status, 6)() },
                                onClick = { menuExpanded.value = false; if (status != job.status) viewModel.updateStatus(status) },
                                leadingIcon = { if (status == job.status) Icon(Icons.Default.Check, null, Modifier.size(18.dp), tint = AppColors.Primary) },
                            )
                        }
                    }
                }
            }
            // The Customer card is left out when the job has no customer.
            job.customer?.let { customer ->
                SectionCard("Customer") {
                    Text(customer.displayName, fontWeight = FontWeight.SemiBold)
                    // The phone row appears only when the customer has a phone. Its text is the
                    // non-null phone value, not the name.
                    customer.phone?.let {
                        Row(Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                            Icon(Icons.Default.Phone, null, Modifier.size(14.dp), tint = AppColors.muted)
                            Spacer(Modifier.width(4.dp))
                            Text(it, color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            // The Technician card appears only when a technician is set, and it shows just the
            // display name.
            job.technician?.let { SectionCard("Technician") { Text(it.displayName, fontWeight = FontWeight.SemiBold) } }
            SectionCard("Device") { deviceSection(job) }
            // These notes cards keep the fixed order Problem, Diagnosis, Repair Notes, and any
            // null or blank text is skipped. So a job with only a problem description shows a
            // single card.
            listOf("Problem" to job.problemDescription, "Diagnosis" to job.diagnosisNotes, "Repair Notes" to job.repairNotes).forEach { (title, text) ->
                if (!text.isNullOrBlank()) SectionCard(title) { Text(text) }
            }
            // The Device and Dates sections are always shown for a loaded job, whatever fields
            // they hold.
            SectionCard("Dates") { datesSection(job) }
            // The sticker carries the tenant's logo and name, the customer, the amount and the job number as barcode.
            StickerButton("Print Job Sticker", "Job Card Sticker", job.jobNumber, 2) { scope, generating, bitmap, ready ->
                GenerateJobStickerAction(scope, generating, job.customer?.displayName ?: "", job.jobNumber, state.tenantLogoUrl,
                    state.tenantName, job.totalAmount?.toString() ?: "", bitmap, ready)
            }
        }
    }
}
