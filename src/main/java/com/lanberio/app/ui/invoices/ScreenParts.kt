/*
 * The parts hold no data of their own beyond scroll positions and remembered row handlers. Every
 * value comes in as a parameter and every change goes back out through a callback, so the calling
 * screen and its view model own the state. List screens chain ListFrame, the search field, the
 * chips and PagedList. Create screens wrap their cards in CreateForm, whose Save and create
 * buttons share one onCreate. lineTotal is the one plain function, used by each row's total and by
 * the subtotal.
 */
package com.lanberio.app.ui.invoices

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.quote.ui.CustomerSection
import app.ui.newinvoice.DetailRow
import app.ui.newinvoice.InvoiceScreenLambdas
import app.ui.newinvoice.SectionHeader
import app.ui.newinvoice.rands
import com.lanberio.app.data.model.Customer
import com.lanberio.app.ui.suppliers.LoadMoreEffect
import com.lanberio.app.ui.suppliers.ListFrame
import theme.AppColors

// Parts the quote and invoice screens share: list search, status chips, paged list, loading and
// error boxes, the delete confirmation, and the customer and line item parts of the create forms.

/** A list screen: top bar, search field, status chips, then [content] (the paged list). */
@Composable
fun ListScreen(
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    query: String,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    placeholder: @Composable () -> Unit,
    filters: List<String>,
    selected: String?,
    onFilter: (String) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The order is fixed: search field, then status chips, then the caller's content.
    ListFrame(title, actions) {
        ListSearchField(query, onQueryChange, onClear, placeholder)
        StatusFilterRow(filters, selected, onFilter)
        content()
    }
}

@Composable
fun ListSearchField(query: String, onQueryChange: (String) -> Unit, onClear: () -> Unit, placeholder: @Composable () -> Unit) {
    // Clearing goes to onClear rather than to onQueryChange with an empty string, so the caller
    // decides what clearing resets. The clear icon appears only for non-blank text.
    OutlinedTextField(
        query, onQueryChange, Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = placeholder,
        leadingIcon = InvoiceScreenLambdas.searchIcon,
        trailingIcon = { if (query.isNotBlank()) IconButton(onClick = onClear, content = InvoiceScreenLambdas.clearIcon) },
        singleLine = true,
    )
}

/** One chip per label; "All" stands for no filter (null), other labels match their lowercase value. */
@Composable
fun StatusFilterRow(labels: List<String>, selected: String?, onSelect: (String) -> Unit) {
    // Scrolls sideways, so any number of chips fits on a narrow screen.
    Row(Modifier.horizontalScroll(rememberScrollState()).padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        for (label in labels) {
            // Example: with selected "paid", the "Paid" chip is on; with selected null, only "All"
            // is on. onSelect receives the label as shown, so the caller maps it to its own filter
            // value.
            FilterChip(
                selected = if (label == "All") selected == null else selected == label.lowercase(),
                onClick = { onSelect(label) },
                label = { Text(label) },
            )
        }
    }
}

@Composable
fun LoadingBox(modifier: Modifier = Modifier) {
    // fillMaxSize follows the caller's modifier, so padding passed in still applies.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Primary) }
}

@Composable
fun ErrorBox(error: String, onRetry: () -> Unit, retryContent: @Composable RowScope.() -> Unit, modifier: Modifier = Modifier) {
    // The error text sits above a Retry button whose content the caller supplies.
    Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(error, color = AppColors.Danger)
            Spacer(Modifier.height(16.dp))
            Button(onClick = onRetry, content = retryContent)
        }
    }
}

/**
 * The list, or its first load, error or empty text. While more pages exist a spinner ends the list;
 * when it comes into view it calls [onLoadMore].
 */
@Composable
fun <T> PagedList(
    items: List<T>,
    key: (T) -> Any,
    isLoading: Boolean,
    error: String?,
    hasMore: Boolean,
    emptyText: String,
    onRetry: () -> Unit,
    onLoadMore: () -> Unit,
    itemContent: @Composable (T) -> Unit,
) {
    // Order matters: loading is checked before the error, so a retry in progress shows the
    // spinner. Once any items exist, the loading and error states are no longer shown and the list
    // stays. For example, with no items, isLoading false and error "Timeout", the error box shows
    // with Retry.
    when {
        items.isEmpty() && isLoading -> LoadingBox()
        items.isEmpty() && error != null -> ErrorBox(error, onRetry, { Text("Retry") })
        items.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(emptyText, color = AppColors.TextSecondary) }
        else -> LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            // key must give each item a distinct value, because LazyColumn rejects repeated keys.
            items(items, key = key) { itemContent(it) }
            // LazyColumn composes this trailing row only as it nears the viewport, so
            // LoadMoreEffect starts only then. It is given isLoading along with onLoadMore.
            // Without hasMore the row and the effect are never composed.
            if (hasMore) item {
                Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(Modifier.size(24.dp), color = AppColors.Primary, strokeWidth = 2.dp)
                }
                LoadMoreEffect(Unit, isLoading, onLoadMore)
            }
        }
    }
}

@Composable
fun DeleteConfirmDialog(
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    deleteContent: @Composable RowScope.() -> Unit,
    cancelContent: @Composable RowScope.() -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The buttons and an outside tap only call the callbacks and never close anything themselves,
    // so the caller must clear whatever state shows the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = InvoiceScreenLambdas.deleteIconWithoutDescription,
        title = title,
        text = text,
        confirmButton = { Button(onClick = onConfirm, colors = ButtonDefaults.buttonColors(containerColor = AppColors.Danger), content = deleteContent) },
        dismissButton = { OutlinedButton(onClick = onDismiss, content = cancelContent) },
    )
}

/** The picked customer, or (after a tap) a search field with up to five matching customers. */
@Composable
fun CustomerPicker(
    customerName: String,
    showSearch: Boolean,
    query: String,
    suggestions: List<Customer>,
    onToggle: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSelect: (Customer) -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            SectionHeader(Icons.Filled.Person, "Customer")
            OutlinedButton(onClick = onToggle, modifier = Modifier.fillMaxWidth()) {
                // A blank name shows "Select Customer". Tapping calls onToggle, and the search
                // part below appears only while the caller's showSearch is true.
                Text(customerName.ifBlank { "Select Customer" }, Modifier.weight(1f))
                InvoiceScreenLambdas.expandIcon()
            }
            if (showSearch) {
                OutlinedTextField(
                    query, onQueryChange, Modifier.fillMaxWidth().padding(top = 8.dp),
                    placeholder = InvoiceScreenLambdas.searchCustomersPlaceholder,
                    leadingIcon = InvoiceScreenLambdas.customerIcon,
                    singleLine = true,
                )
                // Suggestions are listed exactly as given, so any matching or limit is the
                // caller's job.
                for (customer in suggestions) {
                    // The whole row is clickable, so a tap anywhere on a customer's section
                    // selects that customer.
                    Box(Modifier.fillMaxWidth().clickable { onSelect(customer) }) { CustomerSection(customer, 0)() }
                }
            }
        }
    }
}

/** What a line item adds up to, parsed as the create request parses it (quantity 1, price 0 if unreadable). */
fun lineTotal(quantity: String, unitPrice: String): Double = (quantity.toIntOrNull() ?: 1) * (unitPrice.toDoubleOrNull() ?: 0.0)

/**
 * The line items card of a create form: one row per item (description, quantity, unit price as
 * typed), an add button, and the subtotal. [updater] makes a row's field handler (kind 0
 * description, 1 quantity, 2 unit price), [remover] its remove action.
 */
@Composable
fun LineItemsCard(
    items: List<Triple<String, String, String>>,
    updater: (index: Int, kind: Int) -> (String) -> Unit,
    remover: (index: Int) -> () -> Unit,
    onAdd: () -> Unit,
    addContent: @Composable RowScope.() -> Unit,
) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            SectionHeader(Icons.AutoMirrored.Filled.List, "Line Items")
            // Each row's handlers are remembered by index and rebuilt only when the index changes.
            // After a removal, later rows keep the handlers for their new positions, since
            // handlers follow the index, not the item.
            items.forEachIndexed { i, (description, quantity, unitPrice) ->
                LineItemFields(
                    description, quantity, unitPrice,
                    remember(i) { updater(i, 0) }, remember(i) { updater(i, 1) }, remember(i) { updater(i, 2) }, remember(i) { remover(i) },
                )
            }
            // New rows come only through onAdd; the card never changes the list itself.
            TextButton(onClick = onAdd, content = addContent)
            HorizontalDivider()
            // Subtotal sums lineTotal over the rows. Quantities "2" and "x" with prices "10.5" and
            // "4" give 2 × 10.5 + 1 × 4 = 25.0, since an unreadable quantity counts as 1 and an
            // unreadable price as 0.
            DetailRow("Subtotal", rands(items.sumOf { lineTotal(it.second, it.third) }), bold = true)
        }
    }
}

/** A create form: top bar with back and Save, [content], the error, and the create button. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateForm(
    title: @Composable () -> Unit,
    onBack: () -> Unit,
    isLoading: Boolean,
    error: String?,
    createLabel: String,
    onCreate: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Save in the bar and the bottom button both call onCreate. While loading, Save becomes a
    // spinner and the button is disabled, so a second create can't be started from either.
    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = { IconButton(onClick = onBack, content = InvoiceScreenLambdas.backIconPadded) },
                actions = {
                    if (isLoading) CircularProgressIndicator(Modifier.size(24.dp).padding(end = 8.dp), color = AppColors.Primary)
                    else TextButton(onClick = onCreate) { Text("Save") }
                },
            )
        },
    ) { padding ->
        Column(
            Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The caller's cards come first, then any error, then the create button, all in one
            // column that scrolls inside the Scaffold's padding.
            content()
            error?.let { Text(it, color = AppColors.Danger) }
            Button(onClick = onCreate, enabled = !isLoading, modifier = Modifier.fillMaxWidth()) { Text(createLabel) }
        }
    }
}

/** The date (due date or valid-until, typed as YYYY-MM-DD) and notes of a create form. */
@Composable
fun DateAndNotesCard(dateLabel: String, date: String, onDate: (String) -> Unit, notes: String, onNotes: (String) -> Unit) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The placeholder is the only hint at the YYYY-MM-DD format; nothing here checks the
            // text.
            OutlinedTextField(date, onDate, Modifier.fillMaxWidth(), label = { Text(dateLabel) }, placeholder = { Text("YYYY-MM-DD") },
                leadingIcon = InvoiceScreenLambdas.paddedIcon, singleLine = true)
            // minLines 3 keeps the notes field three lines tall even when empty.
            OutlinedTextField(notes, onNotes, Modifier.fillMaxWidth(), label = InvoiceScreenLambdas.notesLabel, minLines = 3)
        }
    }
}

/** One editable line item: description, quantity and unit price as typed, its total, and remove. */
@Composable
fun LineItemFields(
    description: String,
    quantity: String,
    unitPrice: String,
    onDescription: (String) -> Unit,
    onQuantity: (String) -> Unit,
    onUnitPrice: (String) -> Unit,
    onRemove: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(description, onDescription, Modifier.weight(1f), label = InvoiceScreenLambdas.descriptionLabel, singleLine = true)
            // Remove calls onRemove at once, with no confirmation.
            IconButton(onClick = onRemove) { Icon(Icons.Filled.Close, "Remove item", Modifier.size(16.dp), tint = AppColors.Danger) }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            // Quantity gets a number keyboard and price a decimal one, in line with lineTotal
            // reading quantity as a whole number and price as a decimal.
            OutlinedTextField(quantity, onQuantity, Modifier.weight(0.6f), label = InvoiceScreenLambdas.quantityLabel, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number))
            OutlinedTextField(unitPrice, onUnitPrice, Modifier.weight(1f), label = InvoiceScreenLambdas.priceLabel, singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal))
            // The total is recomputed from the typed text on every recomposition. Quantity "3" and
            // price "19.99" show the formatted 59.97, while quantity "2.5" fails whole-number
            // parsing and counts as 1.
            Text(rands(lineTotal(quantity, unitPrice)), Modifier.weight(0.8f), textAlign = TextAlign.End, fontWeight = FontWeight.Medium)
        }
    }
}
