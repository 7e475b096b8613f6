package com.lanberio.app.ui.leads

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.screens.ButtonLabelContent.cancelLabel
import app.ui.screens.ButtonLabelContent.deleteLabel
import app.ui.screens.ButtonLabelContent.retryButtonLabel
import app.ui.screens.leadDetailActions
import com.lanberio.app.ui.suppliers.DetailCard
import com.lanberio.app.ui.suppliers.DetailScaffold
import com.lanberio.app.ui.suppliers.HeaderCard

/** One lead (the "id" route argument): its details, edit mode with Save, delete after confirmation. */
@Composable
fun LeadDetailScreen(
    leadId: String,
    onBack: () -> Unit,
    viewModel: LeadDetailViewModel = hiltViewModel(),
) {
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    val lead = state.lead
    LaunchedEffect(state.isDeleted) { if (state.isDeleted) onBack() }
    DetailScaffold(
        title = "Lead Details",
        item = lead,
        isLoading = state.isLoading,
        error = state.error,
        isEditing = state.isEditing,
        isSaving = state.isSaving,
        editLabels = listOf("Business Name", "Contact Name", "Email", "Phone", "Status", "Notes"),
        editKeys = listOf("businessName", "contactName", "email", "phone", "status", "notes"),
        editValues = listOf(lead?.businessName, lead?.contactName, lead?.email, lead?.phone, lead?.status, lead?.notes),
        // As on the create form, a lead needs a business or a contact name.
        canSave = { it[0].isNotEmpty() || it[1].isNotEmpty() },
        onSave = viewModel::updateLead,
        onToggleEdit = viewModel::toggleEdit,
        onBack = onBack,
        onDelete = viewModel::deleteLead,
        deleteTitle = "Delete Lead",
        deleteText = "Are you sure you want to delete this lead?",
        deleteLabel = { deleteLabel() },
        cancelLabel = { cancelLabel() },
        retry = { Button(onClick = viewModel::loadLead) { retryButtonLabel() } },
        deleteAction = { leadDetailActions(stateHolder, it)(this) },
    ) {
        val l = lead!!
        HeaderCard(l.businessName?.takeIf { it.isNotBlank() } ?: l.contactName ?: "", listOf(l.status?.replaceFirstChar(Char::uppercase)))
        DetailCard(listOf("Contact Name" to l.contactName, "Email" to l.email, "Phone" to l.phone, "Business Type" to l.businessType,
            "Lead Source" to l.source, "Priority" to l.priority, "Estimated Value (R)" to l.estimatedValue?.let { "%.2f".format(it) },
            "Address" to l.address, "City" to l.city, "Notes" to l.notes))
    }
}
