/*
 * Shows one customer from CustomerDetailViewModel's state inside DetailScaffold, with a read-only
 * view, an edit form and a delete flow. The screen collects uiState and keeps seven editable text
 * states seeded from the loaded customer. It hands the scaffold the state flags and the view
 * model's toggleEdit, deleteCustomer, updateCustomer and loadCustomer. On Save the field texts are
 * paired with the keys list by position and sent as one map. The view model starts its own load
 * when it is created, so the screen only observes.
 */
package com.lanberio.app.ui.customers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Sms
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.supplier.ui.SupplierContactAction
import app.ui.content.ActionButtonContent
import app.ui.screens.TextContent
import app.ui.workshop.DetailScaffold
import com.lanberio.app.ui.suppliers.DetailCard
import com.lanberio.app.ui.suppliers.EditFields
import com.lanberio.app.ui.suppliers.HeaderCard
import com.lanberio.app.ui.suppliers.QuickActionButton
import theme.AppColors

/**
 * One customer (the "id" route argument): Call/Email/SMS (SupplierContactAction), details and counts;
 * edit mode with Save, and delete after confirmation, which returns to the list.
 */
@Composable
fun CustomerDetailScreen(
    customerId: String,
    onBack: () -> Unit,
    onCreateInvoice: () -> Unit,
    viewModel: CustomerDetailViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    val customer = state.customer
    // keys, the fields below and the EditFields labels are matched by index, so all three must
    // keep the same seven entries in the same order; adding a field means adding it in all three
    // places.
    val keys = listOf("displayName", "companyName", "email", "phone", "addressLine1", "city", "notes")
    // Keyed on customer, so when a load or save delivers a new customer object the text states are
    // rebuilt from it and any unsaved typing is dropped. Null values become empty strings, so a
    // missing customer gives seven blank fields.
    val fields = remember(customer) {
        listOf(customer?.displayName, customer?.companyName, customer?.email, customer?.phone, customer?.addressLine1, customer?.city, customer?.notes).map { mutableStateOf(it ?: "") }
    }
    // Save is enabled only while the first field, the name, is non-blank. onSave zips keys with
    // the field texts into a map of trimmed strings, so " Ann " becomes displayName to "Ann".
    // Blank optional fields are sent as empty strings, not as null.
    DetailScaffold(
        title = { TextContent(customer?.displayName ?: "Customer", 4)() },
        loaded = customer != null,
        isLoading = state.isLoading,
        error = state.error,
        isEditing = state.isEditing,
        isSaving = state.isSaving,
        saveEnabled = fields[0].value.isNotBlank(),
        deleted = state.deleted,
        deleteTitle = "Delete Customer?",
        deleteMessage = "This will permanently delete this customer and cannot be undone.",
        deleteLabel = { ActionButtonContent.DELETE_BUTTON(this) },
        cancelLabel = { ActionButtonContent.CANCEL_BUTTON(this) },
        onBack = onBack,
        onToggleEdit = viewModel::toggleEdit,
        onDelete = viewModel::deleteCustomer,
        onSave = { viewModel.updateCustomer(keys.zip(fields) { k, f -> k to f.value.trim() }.toMap()) },
        retry = { Button(onClick = viewModel::loadCustomer) { ActionButtonContent.RETRY_BUTTON(this) } },
        contactLook = true,
    ) {
        // In edit mode the body is only the form, and the return skips every detail card below;
        // the labels here line up with keys by position.
        if (state.isEditing) return@DetailScaffold EditFields(listOf("Name *", "Company", "Email", "Phone", "Address", "City", "Notes"), fields)
        val c = customer!!
        // The subtitle list holds companyName, and "Inactive" only when isActive is exactly false.
        // A null isActive shows no badge.
        HeaderCard(c.displayName, listOf(c.companyName, "Inactive".takeIf { c.isActive == false }))
        Spacer(Modifier.height(16.dp))
        val context = LocalContext.current
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Quick actions appear only for non-blank contacts: a phone number yields both Call
            // and SMS, and an email yields Email. With neither, the row stays empty.
            c.phone?.takeIf { it.isNotBlank() }?.let { QuickActionButton(Icons.Default.Call, "Call", AppColors.SuccessColor) { SupplierContactAction(context, 4, it).invoke() } }
            c.email?.takeIf { it.isNotBlank() }?.let { QuickActionButton(Icons.Default.Email, "Email", AppColors.Primary) { SupplierContactAction(context, 2, it).invoke() } }
            c.phone?.takeIf { it.isNotBlank() }?.let { QuickActionButton(Icons.Default.Sms, "SMS", AppColors.Accent) { SupplierContactAction(context, 3, it).invoke() } }
        }
        // DetailCard receives label and value pairs whose values may be null.
        DetailCard(listOf("Email" to c.email, "Phone" to c.phone, "Mobile" to c.mobile, "Address" to c.addressLine1,
            "City" to c.city, "Province" to c.province, "Postal Code" to c.postalCode, "Tax Number" to c.taxNumber))
        DetailCard(listOf("Notes" to c.notes))
        // Tags are joined with ", ", so ["vip", "fleet"] shows as "vip, fleet"; null tags give a
        // null value.
        DetailCard(listOf("Tags" to c.tags?.joinToString(", ")))
        Spacer(Modifier.height(12.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // Each count card takes weight 1, so the three cards share the row equally. A null
            // counts object or a null count shows as 0.
            listOf("Jobs" to c.counts?.workshopJobs, "Invoices" to c.counts?.invoices, "Callouts" to c.counts?.callouts).forEach { (label, count) ->
                Card(Modifier.weight(1f), shape = RoundedCornerShape(12.dp)) {
                    Column(Modifier.fillMaxWidth().padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text((count ?: 0).toString(), fontWeight = FontWeight.Bold)
                        Text(label, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
