package com.lanberio.app.ui.suppliers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.supplier.ui.SupplierContactAction
import app.supplier.ui.cancelLabel
import app.supplier.ui.deleteLabel
import app.supplier.ui.retryLabel
import app.ui.screens.supplierDetailActions
import theme.AppColors

/**
 * One supplier (the "id" route argument): Call/Email quick actions (SupplierContactAction), contact,
 * bank and notes cards; edit mode with Save, and delete after confirmation, which goes back.
 */
@Composable
fun SupplierDetailScreen(
    supplierId: String,
    onBack: () -> Unit,
    viewModel: SupplierDetailViewModel = hiltViewModel(),
) {
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    val supplier = state.supplier
    LaunchedEffect(state.deleted) { if (state.deleted) onBack() }
    DetailScaffold(
        title = "Supplier Details",
        item = supplier,
        isLoading = state.isLoading,
        error = state.error,
        isEditing = state.isEditing,
        isSaving = state.isSaving,
        editLabels = listOf("Company Name *", "Contact Person", "Email", "Phone", "Address", "City", "Bank Name", "Account Number", "Notes"),
        editKeys = listOf("name", "contactPerson", "email", "phone", "addressLine1", "city", "bankName", "accountNumber", "notes"),
        editValues = listOf(supplier?.name, supplier?.contactPerson, supplier?.email, supplier?.phone, supplier?.addressLine1, supplier?.city,
            supplier?.bankName, supplier?.accountNumber, supplier?.notes),
        canSave = { it[0].isNotEmpty() },
        onSave = viewModel::updateSupplier,
        onToggleEdit = viewModel::toggleEdit,
        onBack = onBack,
        onDelete = viewModel::deleteSupplier,
        deleteTitle = "Delete Supplier",
        deleteText = "Are you sure you want to delete this supplier?",
        deleteLabel = deleteLabel,
        cancelLabel = cancelLabel,
        retry = { Button(onClick = viewModel::loadSupplier, content = retryLabel) },
        deleteAction = { supplierDetailActions(stateHolder, it)(this) },
    ) {
        val s = supplier!!
        HeaderCard(s.name, listOf(s.contactPerson))
        Spacer(Modifier.height(16.dp))
        val context = LocalContext.current
        // Each quick action shows only when its field is set.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            s.phone?.takeIf { it.isNotBlank() }?.let {
                QuickActionButton(Icons.Default.Phone, "Call", AppColors.SuccessColor) { SupplierContactAction(context, 0, it).invoke() }
            }
            s.email?.takeIf { it.isNotBlank() }?.let {
                QuickActionButton(Icons.Default.Email, "Email", AppColors.Primary) { SupplierContactAction(context, 1, it).invoke() }
            }
        }
        DetailCard(listOf("Contact Person" to s.contactPerson, "Email" to s.email, "Phone" to s.phone, "Address" to s.addressLine1, "City" to s.city))
        DetailCard(listOf("Bank" to s.bankName, "Account Number" to s.accountNumber))
        DetailCard(listOf("Notes" to s.notes))
    }
}
