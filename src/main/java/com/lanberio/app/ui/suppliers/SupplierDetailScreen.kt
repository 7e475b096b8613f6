/*
 * Shows one supplier's record and lets the user edit or delete it, all driven by
 * SupplierDetailViewModel's uiState flow. Nine text states are built from the loaded supplier.
 * They go to EditFields for editing and to onSave, which pairs them by position with keys to build
 * the update map. DetailScaffold uses the state flags to choose between loading, error, the edit
 * form and the read-only body. Outside edit mode the body assumes a supplier is loaded.
 */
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
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.supplier.ui.SupplierContactAction
import app.supplier.ui.cancelLabel
import app.supplier.ui.deleteLabel
import app.supplier.ui.retryLabel
import app.ui.screens.TextContent
import app.ui.screens.supplierDetailActions
import app.ui.workshop.DetailScaffold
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
    // The State holder is kept as well as its value because supplierDetailActions receives the
    // holder itself, not a snapshot.
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    val supplier = state.supplier
    // The order must match fields below, because onSave zips the two lists by position. Adding a
    // key to one list only would shift every later value onto the wrong key, since zip stops at
    // the shorter list.
    val keys = listOf("name", "contactPerson", "email", "phone", "addressLine1", "city", "bankName", "accountNumber", "notes")
    // Keyed on supplier, so a newly loaded or saved supplier rebuilds every editable value and
    // drops unsaved typing. A null field becomes "", so no text field ever holds null.
    val fields = remember(supplier) {
        listOf(supplier?.name, supplier?.contactPerson, supplier?.email, supplier?.phone, supplier?.addressLine1, supplier?.city,
            supplier?.bankName, supplier?.accountNumber, supplier?.notes).map { mutableStateOf(it ?: "") }
    }
    // saveEnabled reads fields[0], the name, so Save stays off while the name is empty or only
    // spaces. onSave trims each value, so " Acme " is sent as "Acme" and a cleared field is sent
    // as "".
    DetailScaffold(
        title = { TextContent("Supplier Details", 4)() },
        loaded = supplier != null,
        isLoading = state.isLoading,
        error = state.error,
        isEditing = state.isEditing,
        isSaving = state.isSaving,
        saveEnabled = fields[0].value.isNotBlank(),
        deleted = state.deleted,
        deleteTitle = "Delete Supplier",
        deleteMessage = "Are you sure you want to delete this supplier?",
        deleteLabel = deleteLabel,
        cancelLabel = cancelLabel,
        onBack = onBack,
        onToggleEdit = viewModel::toggleEdit,
        onDelete = viewModel::deleteSupplier,
        onSave = { viewModel.updateSupplier(keys.zip(fields) { k, f -> k to f.value.trim() }.toMap()) },
        retry = { Button(onClick = viewModel::loadSupplier, content = retryLabel) },
        deleteAction = { supplierDetailActions(stateHolder, it)(this) },
        contactLook = true,
    ) {
        // In edit mode the form replaces the whole body. The labels are positional too: the first
        // label goes with fields[0], the name.
        if (state.isEditing) return@DetailScaffold EditFields(listOf("Company Name *", "Contact Person", "Email", "Phone", "Address", "City",
            "Bank Name", "Account Number", "Notes"), fields)
        // The !! assumes this point is reached only after loading, which the scaffold is told
        // through loaded = supplier != null.
        val s = supplier!!
        HeaderCard(s.name, listOf(s.contactPerson))
        Spacer(Modifier.height(16.dp))
        // Read once here so both click lambdas below capture the same Context.
        val context = LocalContext.current
        // Each quick action shows only when its field is set.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // takeIf turns a blank phone into null, so a phone of "  " hides Call just as null
            // does.
            s.phone?.takeIf { it.isNotBlank() }?.let {
                QuickActionButton(Icons.Default.Phone, "Call", AppColors.SuccessColor) { SupplierContactAction(context, 0, it).invoke() }
            }
            s.email?.takeIf { it.isNotBlank() }?.let {
                QuickActionButton(Icons.Default.Email, "Email", AppColors.Primary) { SupplierContactAction(context, 1, it).invoke() }
            }
        }
        // Values are passed as they are, nullable, and DetailCard receives each label with its
        // possibly empty value.
        DetailCard(listOf("Contact Person" to s.contactPerson, "Email" to s.email, "Phone" to s.phone, "Address" to s.addressLine1, "City" to s.city))
        DetailCard(listOf("Bank" to s.bankName, "Account Number" to s.accountNumber))
        DetailCard(listOf("Notes" to s.notes))
    }
}
