/*
 * Shows and edits one lead from LeadDetailViewModel through the shared DetailScaffold. The six
 * editable values live in local text states built from the loaded lead. Save trims them and sends
 * them to updateLead as a map keyed by field name. Toggling edit, deleting and retrying call the
 * view model directly. Outside edit mode the lead appears as a header card plus a card of labelled
 * details.
 */
package com.lanberio.app.ui.leads

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.ButtonLabelContent.cancelLabel
import app.ui.screens.ButtonLabelContent.deleteLabel
import app.ui.screens.ButtonLabelContent.retryButtonLabel
import app.ui.screens.TextContent
import app.ui.screens.leadDetailActions
import app.ui.workshop.DetailScaffold
import com.lanberio.app.ui.suppliers.DetailCard
import com.lanberio.app.ui.suppliers.EditFields
import com.lanberio.app.ui.suppliers.HeaderCard

/** One lead (the "id" route argument): its details, edit mode with Save, delete after confirmation. */
@Composable
fun LeadDetailScreen(
    leadId: String,
    onBack: () -> Unit,
    viewModel: LeadDetailViewModel = hiltViewModel(),
) {
    // The State holder itself, not only its value, is passed to leadDetailActions below.
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    val lead = state.lead
    // Order matters. onSave pairs these keys with fields by index, and EditFields pairs its labels
    // the same way, so all three lists must keep the same order.
    val keys = listOf("businessName", "contactName", "email", "phone", "status", "notes")
    // Keyed on lead, so the edit buffers are refilled only when the lead object changes. Edits
    // survive recomposition and switching edit mode off and on, and null values start as "".
    val fields = remember(lead) { listOf(lead?.businessName, lead?.contactName, lead?.email, lead?.phone, lead?.status, lead?.notes).map { mutableStateOf(it ?: "") } }
    DetailScaffold(
        title = { TextContent("Lead Details", 4)() },
        loaded = lead != null,
        isLoading = state.isLoading,
        error = state.error,
        isEditing = state.isEditing,
        isSaving = state.isSaving,
        // As on the create form, a lead needs a business or a contact name.
        saveEnabled = fields[0].value.isNotBlank() || fields[1].value.isNotBlank(),
        deleted = state.isDeleted,
        deleteTitle = "Delete Lead",
        deleteMessage = "Are you sure you want to delete this lead?",
        deleteLabel = { deleteLabel() },
        cancelLabel = { cancelLabel() },
        onBack = onBack,
        onToggleEdit = viewModel::toggleEdit,
        onDelete = viewModel::deleteLead,
        onSave = { viewModel.updateLead(keys.zip(fields) { k, f -> k to f.value.trim() }.toMap()) },
        retry = { Button(onClick = viewModel::loadLead) { retryButtonLabel() } },
        deleteAction = { leadDetailActions(stateHolder, it)(this) },
        contactLook = true,
    ) {
        // Edit mode replaces the read-only cards entirely, and its label order matches keys.
        if (state.isEditing) return@DetailScaffold EditFields(listOf("Business Name", "Contact Name", "Email", "Phone", "Status", "Notes"), fields)
        val l = lead!!
        // The title falls back from a non-blank business name to the contact name, then to "". A
        // blank business name with a contact name set shows the contact name. A status "new" shows
        // as "New".
        HeaderCard(l.businessName?.takeIf { it.isNotBlank() } ?: l.contactName ?: "", listOf(l.status?.replaceFirstChar(Char::uppercase)))
        // The estimated value is shown with two decimals, so 1500.0 becomes "1500.00".
        DetailCard(listOf("Contact Name" to l.contactName, "Email" to l.email, "Phone" to l.phone, "Business Type" to l.businessType,
            "Lead Source" to l.source, "Priority" to l.priority, "Estimated Value (R)" to l.estimatedValue?.let { "%.2f".format(it) },
            "Address" to l.address, "City" to l.city, "Notes" to l.notes))
    }
}
