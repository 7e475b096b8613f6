/*
 * Shows one invoice with a top bar, a body chosen by the load state, a payment dialog and a delete
 * confirmation. The status menu and delete dialog flags are held locally. Payment dialog
 * visibility, processing and deletion state come from InvoiceDetailViewModel. Status changes,
 * payments and deletion call the view model, and once isDeleted turns true the screen calls
 * onBack.
 */
package com.lanberio.app.ui.invoices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.newinvoice.InvoiceButtonContent
import app.ui.newinvoice.InvoiceDetailAction
import app.ui.newinvoice.InvoiceDetailContent
import app.ui.newinvoice.InvoiceScreenLambdas
import app.ui.newinvoice.rands
import com.lanberio.app.data.model.Invoice
import theme.AppColors

/** One invoice (route invoices/{id}): status menu, payment dialog, delete with confirmation. */
@OptIn(ExperimentalMaterial3Api::class)
// The piece actions are Java Function0 classes (raw types), hence the casts to () -> Unit.
@Suppress("UNCHECKED_CAST")
@Composable
fun InvoiceDetailScreen(
    invoiceId: String,
    onBack: () -> Unit,
    viewModel: InvoiceDetailViewModel = hiltViewModel(),
) {
    val state = viewModel.uiState.collectAsState().value
    // The menu and delete dialog flags are UI-only, so they live here and reset when the screen
    // leaves the composition.
    val menuExpanded = remember { mutableStateOf(false) }
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Keyed on isDeleted, so onBack runs once when deletion succeeds; the false case does nothing.
    LaunchedEffect(state.isDeleted) { if (state.isDeleted) onBack() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = InvoiceScreenLambdas.invoiceDetailsTitle,
                navigationIcon = { IconButton(onClick = onBack, content = InvoiceScreenLambdas.backIcon) },
                actions = {
                    if (state.invoice != null) IconButton(onClick = { showDeleteDialog.value = true }, content = InvoiceScreenLambdas.deleteIcon)
                },
            )
        },
    ) { padding ->
        val invoice = state.invoice
        // Loading is checked first, so a reload hides the invoice behind the spinner. Without an
        // invoice the error box shows, with "Unknown error" when no message is set.
        when {
            state.isLoading -> LoadingBox(Modifier.padding(padding))
            // Retry is action 1 of InvoiceDetailAction, remembered per view model.
            invoice == null -> ErrorBox(state.error ?: "Unknown error", remember(viewModel) { InvoiceDetailAction(viewModel, 1) as () -> Unit },
                { with(InvoiceButtonContent.retryButton) { Content() } }, Modifier.padding(padding))
            else -> Column(Modifier.fillMaxSize().padding(padding)) {
                // After a payment is recorded, a confirmation card sits above the invoice details.
                if (state.paymentRecorded) {
                    Card(Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 16.dp)) {
                        with(InvoiceButtonContent.paymentRecordedCard) { CardContent() }
                    }
                }
                // The menu's open flag is owned here and passed down with its setter. Status picks
                // go straight to updateStatus, and isProcessing is passed along with a remembered
                // action 2.
                InvoiceDetailContent(
                    invoice, menuExpanded.value, { menuExpanded.value = it }, viewModel::updateStatus,
                    remember(viewModel) { InvoiceDetailAction(viewModel, 2) as () -> Unit }, state.isProcessing,
                )
            }
        }
    }
    // The dialog shows only while the view model asks for it, no payment has been recorded yet and
    // an invoice is loaded. The null check also lets state.invoice pass as a non-null Invoice.
    if (state.showPaymentDialog && !state.paymentRecorded && state.invoice != null) {
        PaymentDialog(state.invoice, state.error, state.isProcessing, viewModel::recordPayment,
            remember(viewModel) { InvoiceDetailAction(viewModel, 0) as () -> Unit })
    }
    // Confirming hides the dialog before calling deleteInvoice. Leaving the screen happens later,
    // through the isDeleted effect.
    if (showDeleteDialog.value) {
        DeleteConfirmDialog(
            InvoiceScreenLambdas.deleteConfirmTitle, InvoiceScreenLambdas.deleteConfirmMessage,
            { with(InvoiceButtonContent.deleteButton) { Content() } }, { with(InvoiceButtonContent.cancelButton) { Content() } },
            onConfirm = { showDeleteDialog.value = false; viewModel.deleteInvoice() },
            onDismiss = { showDeleteDialog.value = false },
        )
    }
}

/** Amount (up to the balance, which the backend checks) and method of a payment. */
@Composable
private fun PaymentDialog(invoice: Invoice, error: String?, isProcessing: Boolean, onRecord: (Double, String) -> Unit, onDismiss: () -> Unit) {
    // Both values are remembered inside the dialog, so each time it opens they start as blank and
    // "cash".
    val amount = remember { mutableStateOf("") }
    val method = remember { mutableStateOf("cash") }
    // Confirm is enabled only when the amount parses to a number above zero and nothing is
    // processing, which is why the value!! in its handler holds. For example "12.50" enables it,
    // while "0", "" or "abc" do not.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = InvoiceScreenLambdas.statusIcon,
        title = InvoiceScreenLambdas.recordPaymentTitle,
        text = {
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // The balance is shown as a guide only; the typed amount is never compared with it
                // here.
                Text("Balance due: " + rands(invoice.balanceDue), color = AppColors.TextSecondary, fontSize = 13.sp)
                // The decimal keyboard only suggests digits, so any text can still arrive and is
                // checked by parsing.
                OutlinedTextField(amount.value, { amount.value = it }, Modifier.fillMaxWidth(), label = InvoiceScreenLambdas.amountLabel,
                    singleLine = true, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
                Text("Payment Method", fontSize = 13.sp, fontWeight = FontWeight.Medium)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Each pair is the code passed to onRecord and the label on its chip. Only the
                    // chip whose code equals method is selected.
                    for ((code, label) in listOf("cash" to "Cash", "card" to "Card", "eft" to "EFT", "other" to "Other")) {
                        FilterChip(method.value == code, { method.value = code }, { Text(label, fontSize = 14.sp) })
                    }
                }
                // The view model's error shows inside the dialog, so a failed payment keeps the
                // dialog open with its message.
                error?.let { Text(it, color = AppColors.Danger, fontSize = 13.sp) }
            }
        },
        confirmButton = {
            val value = amount.value.toDoubleOrNull()
            Button(onClick = { onRecord(value!!, method.value) }, enabled = value != null && value > 0 && !isProcessing) { Text("Confirm") }
        },
        dismissButton = { OutlinedButton(onClick = onDismiss) { with(InvoiceButtonContent.cancelOutlinedButton) { Content() } } },
    )
}
