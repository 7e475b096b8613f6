/*
 * Displays one quote and lets the user edit or delete it, all driven by QuoteDetailViewModel's
 * uiState. The top bar holds the edit toggle and quoteDetailActions, which receives the state
 * holder and the local showDeleteDialog flag that controls the confirm dialog at the bottom. The
 * body shows a loading box, an error box with retry, or the quote's cards. The edit card keeps its
 * own drafts and hands them to updateQuote as a map. Once the state reports the quote deleted, the
 * screen calls onBack.
 */
package com.lanberio.app.ui.quotes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.quote.ui.DialogButtonContent
import app.quote.ui.QuoteDetailContent
import app.ui.newinvoice.CustomerCardContent
import app.ui.newinvoice.InvoiceScreenLambdas
import app.ui.newinvoice.SectionHeader
import app.ui.screens.TextContent
import app.ui.screens.quoteDetailActions
import com.lanberio.app.data.model.Quote
import com.lanberio.app.ui.invoices.DeleteConfirmDialog
import com.lanberio.app.ui.invoices.ErrorBox
import com.lanberio.app.ui.invoices.LoadingBox
import com.lanberio.app.ui.invoices.StatusFilterRow
import theme.AppColors

/** One quote (route quotes/{id}): its cards, an edit form for status, valid-until and notes, and delete. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuoteDetailScreen(
    quoteId: String,
    onBack: () -> Unit,
    viewModel: QuoteDetailViewModel = hiltViewModel(),
) {
    // The State object is kept as well as its value, because quoteDetailActions takes the holder
    // rather than a snapshot.
    val stateHolder = viewModel.uiState.collectAsState()
    val state = stateHolder.value
    // Dialog visibility is local UI state, not part of the view model. Because it uses remember
    // rather than rememberSaveable, it survives recomposition but not a configuration change.
    val showDeleteDialog = remember { mutableStateOf(false) }
    // Runs whenever deleted changes. A false value on first composition does nothing, and once it
    // turns true the screen goes back.
    LaunchedEffect(state.deleted) { if (state.deleted) onBack() }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { TextContent(state.quote?.quoteNumber ?: "Quote", 4)() },
                navigationIcon = { IconButton(onClick = onBack, content = InvoiceScreenLambdas.backIcon) },
                actions = {
                    if (state.quote != null) {
                        // The button appears only while a quote is loaded. The same toggleEdit
                        // callback serves both Edit and Cancel Edit, and the icon follows
                        // state.isEditing.
                        IconButton(onClick = viewModel::toggleEdit) {
                            if (state.isEditing) Icon(Icons.Filled.Close, "Cancel Edit") else Icon(Icons.Filled.Edit, "Edit")
                        }
                    }
                    quoteDetailActions(stateHolder, showDeleteDialog)(this)
                },
            )
        },
    ) { padding ->
        val quote = state.quote
        // Order matters. With no quote, the screen shows a spinner while loading and the error box
        // otherwise, so a failed first load offers retry. An error that arrives while a quote is
        // loaded is shown above the cards instead.
        when {
            quote == null && state.isLoading -> LoadingBox(Modifier.padding(padding))
            // A state without a message falls back to a generic text. Retry calls loadQuote
            // directly.
            quote == null -> ErrorBox(state.error ?: "Unknown error", viewModel::loadQuote, { DialogButtonContent.retryButton(this) }, Modifier.padding(padding))
            else -> Column(
                Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Any error present while a quote is loaded appears here without hiding the
                // quote's content.
                state.error?.let { Text(it, color = AppColors.Danger) }
                // The edit card sits above the read-only cards. It receives isSaving so that Save
                // is disabled while a request is running.
                if (state.isEditing) QuoteEditCard(quote, state.isSaving, viewModel::updateQuote, viewModel::toggleEdit)
                // The variant number is passed through to QuoteDetailContent unchanged. In the
                // section cards below, the header title next to each variant names its section.
                Card(Modifier.fillMaxWidth()) { QuoteDetailContent(quote, 0)(this) }
                // The customer card appears only when the quote has a customer. Its third argument
                // is passed as null.
                quote.customer?.let { Card(Modifier.fillMaxWidth()) { CustomerCardContent(it.displayName, it.email, null) } }
                QuoteSectionCard(quote, 1, Icons.Filled.CalendarToday, "Dates")
                // The line items card is skipped for null or empty lists. Its title carries the
                // count, so three items give "Line Items (3)".
                if (!quote.lineItems.isNullOrEmpty()) QuoteSectionCard(quote, 3, Icons.AutoMirrored.Filled.List, "Line Items (${quote.lineItems.size})")
                QuoteSectionCard(quote, 2, Icons.Filled.AttachMoney, "Amount")
                // isNullOrBlank hides whitespace-only notes as well as missing ones.
                if (!quote.notes.isNullOrBlank()) {
                    Card(Modifier.fillMaxWidth()) {
                        Column(Modifier.padding(16.dp)) { SectionHeader(Icons.AutoMirrored.Filled.Notes, "Notes"); Text(quote.notes) }
                    }
                }
            }
        }
    }
    // Both dialog buttons clear the flag first. Confirm then asks the view model to delete, and
    // the resulting deleted flag triggers the LaunchedEffect above.
    if (showDeleteDialog.value) {
        DeleteConfirmDialog(
            { Text("Delete Quote?") }, { Text("This will permanently delete this quote and cannot be undone.") },
            { DialogButtonContent.deleteButton(this) }, { DialogButtonContent.cancelButton(this) },
            onConfirm = { showDeleteDialog.value = false; viewModel.deleteQuote() },
            onDismiss = { showDeleteDialog.value = false },
        )
    }
}

/**
 * Wraps a section header and one QuoteDetailContent variant in a full-width card with 16dp
 * padding, which is the shared layout of the Dates, Line Items and Amount cards.
 */
@Composable
private fun QuoteSectionCard(quote: Quote, variant: Int, icon: ImageVector, title: String) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            SectionHeader(icon, title)
            QuoteDetailContent(quote, variant)(this)
        }
    }
}

/** The statuses a quote can be given, as QuotesViewModel labels them. */
private val quoteStatuses = listOf("Draft", "Sent", "Accepted", "Declined", "Expired")

/** Edits status, valid-until and notes; Save sends the three to the backend. */
@Composable
private fun QuoteEditCard(quote: Quote, isSaving: Boolean, onSave: (Map<String, Any?>) -> Unit, onCancel: () -> Unit) {
    // remember(quote) resets all three drafts whenever a different Quote instance arrives, for
    // example after a reload, which discards unsaved typing. Status is lowercased so it compares
    // with the lowercased values the filter row stores.
    val status = remember(quote) { mutableStateOf(quote.status.lowercase()) }
    // Only the first ten characters are kept, so a timestamp keeps its YYYY-MM-DD part and matches
    // the field's placeholder. A null value starts as empty.
    val validUntil = remember(quote) { mutableStateOf(quote.validUntil?.take(10) ?: "") }
    val notes = remember(quote) { mutableStateOf(quote.notes ?: "") }
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(vertical = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("Edit Quote", Modifier.padding(horizontal = 16.dp), color = AppColors.Primary, fontWeight = FontWeight.SemiBold)
            // Labels are shown capitalised, but the choice is stored lowercased, so "Accepted"
            // becomes "accepted".
            StatusFilterRow(quoteStatuses, status.value) { status.value = it.lowercase() }
            Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(validUntil.value, { validUntil.value = it }, Modifier.fillMaxWidth(),
                    label = { Text("Valid Until") }, placeholder = { Text("YYYY-MM-DD") }, singleLine = true)
                OutlinedTextField(notes.value, { notes.value = it }, Modifier.fillMaxWidth(), label = { Text("Notes") }, minLines = 2)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End)) {
                    OutlinedButton(onClick = onCancel, content = { DialogButtonContent.cancelButton(this) })
                    // A blank valid-until is sent as null rather than an empty string. Status and
                    // notes are sent as they are, so cleared notes go out as an empty string.
                    Button(onClick = { onSave(mapOf("status" to status.value, "validUntil" to validUntil.value.ifBlank { null }, "notes" to notes.value)) },
                        enabled = !isSaving) { Text("Save") }
                }
            }
        }
    }
}
