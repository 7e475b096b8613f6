/*
 * Collects the stateless pieces the list and detail screens are built from, plus two lifecycle
 * helpers. A list screen puts SearchField and PagedList inside ListFrame, with a ListCard for each
 * item. PagedList's loader row uses LoadMoreEffect to ask for the next page, and ReloadOnReturn
 * refreshes the data when the screen comes back. Detail screens show HeaderCard and DetailCard,
 * and switch to EditFields, which writes edits straight into the MutableState fields it is given.
 */
package com.lanberio.app.ui.suppliers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.ui.workshop.FieldValueSetter
import kotlinx.coroutines.flow.first
import theme.AppColors

// Parts shared by the supplier, customer and lead screens.

/** Icon button with its label under it (the detail screens' contact quick actions). */
@Composable
internal fun QuickActionButton(icon: ImageVector, label: String, tint: Color, onClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The label serves as both the visible text and the icon's content description.
        IconButton(onClick = onClick) { Icon(icon, contentDescription = label, tint = tint) }
        Text(label, style = MaterialTheme.typography.labelSmall)
    }
}

/** A card of label/value lines, leaving out blank values; absent when all are blank. */
@Composable
internal fun DetailCard(lines: List<Pair<String, String?>>) {
    // Null, empty and whitespace-only values are dropped, so ("Phone", "  ") is not shown.
    val shown = lines.filter { !it.second.isNullOrBlank() }
    // Returning before the Spacer means an all-blank card leaves no gap either.
    if (shown.isEmpty()) return
    Spacer(Modifier.height(16.dp))
    Card(shape = RoundedCornerShape(16.dp)) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            shown.forEach { (label, value) ->
                Column(Modifier.padding(vertical = 4.dp)) {
                    Text(label, color = AppColors.TextSecondary, style = MaterialTheme.typography.labelSmall)
                    // value cannot be null here, since only non-blank values passed the filter.
                    Text(value!!)
                }
            }
        }
    }
}

/** The detail screens' edit mode: one outlined field per label; "Notes" may take several lines. */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun EditFields(labels: List<String>, fields: List<MutableState<String>>) {
    // zip stops at the shorter list, so 3 labels with 2 fields show 2 fields and the extra label
    // is ignored.
    labels.zip(fields).forEach { (label, field) ->
        OutlinedTextField(
            value = field.value,
            onValueChange = FieldValueSetter(field as MutableState<Any?>, 1),
            modifier = Modifier.fillMaxWidth(),
            label = { Text(label) },
            singleLine = label != "Notes",
            shape = RoundedCornerShape(12.dp),
        )
        Spacer(Modifier.height(12.dp))
    }
}

/** A list screen's frame: the top bar ([title], [actions]), the floating [addButton], and [content] in a column under them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ListFrame(
    title: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    addButton: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit,
) {
    // The content column takes the Scaffold padding, so it starts below the bar; it does not
    // scroll by itself.
    Scaffold(topBar = { TopAppBar(title = title, actions = actions) }, floatingActionButton = addButton) { padding ->
        Column(Modifier.padding(padding), content = content)
    }
}

/**
 * Runs [reload] each time the screen shows again after another screen (or the app) covered it, so it
 * shows what is stored; its first showing is left to the ViewModel's own first load.
 */
@Composable
internal fun ReloadOnReturn(reload: () -> Unit) {
    // rememberSaveable keeps the flag across recreation, so after a configuration change the next
    // resume counts as a return and reloads.
    val shown = rememberSaveable { mutableStateOf(false) }
    LifecycleResumeEffect(Unit) {
        // The first resume only sets the flag; every later resume calls reload.
        if (shown.value) reload() else shown.value = true
        // Nothing needs undoing on pause or dispose, but the effect must still return this cleanup
        // block.
        onPauseOrDispose {}
    }
}

/**
 * A list's loader row asking for the next page once it shows (again for each new [key]). The ViewModels
 * skip the ask while a load runs, such as a reload on return, so it waits until none does.
 */
@Composable
internal fun LoadMoreEffect(key: Any, isLoading: Boolean, onLoadMore: () -> Unit) {
    // rememberUpdatedState lets the running effect see the newest isLoading without restarting it.
    val loading = rememberUpdatedState(isLoading)
    // Keyed on key, so while composed it asks at most once per key value; a new key cancels the
    // wait and starts it again.
    LaunchedEffect(key) {
        // Suspends until isLoading is false; if it already is, first returns at once.
        snapshotFlow { loading.value }.first { !it }
        onLoadMore()
    }
}

/** The list screens' search field. */
@Composable
internal fun SearchField(value: String, onValueChange: (String) -> Unit, placeholder: String, trailingIcon: @Composable () -> Unit = {}) {
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
        trailingIcon = trailingIcon,
        singleLine = true,
        shape = RoundedCornerShape(12.dp),
    )
}

/**
 * The list screens' body: while nothing is listed, a spinner or [error] with [retry]; then [emptyText]
 * for no results, or the cards with a loader after them that asks for the next page while [hasMore].
 */
@Composable
internal fun <T : Any> PagedList(
    items: List<T>,
    key: (T) -> Any,
    isLoading: Boolean,
    error: String?,
    hasMore: Boolean,
    onLoadMore: () -> Unit,
    emptyText: String?,
    retry: @Composable () -> Unit,
    card: @Composable (T) -> Unit,
) {
    // Order of checks: the spinner shows only while loading with nothing listed, and once items
    // exist neither loading nor an error hides them. With no items, no error and a null emptyText,
    // the empty LazyColumn shows, holding only the loader when hasMore.
    if (isLoading && items.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AppColors.Primary) }
    } else if (error != null && items.isEmpty()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(error, color = AppColors.Error)
                retry()
            }
        }
    } else if (items.isEmpty() && emptyText != null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(emptyText, color = AppColors.TextSecondary) }
    } else {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // key must give each item a distinct value; LazyColumn rejects duplicate keys.
            items(items, key = key) { card(it) }
            if (hasMore) {
                // The loader item is composed only when scrolled into view, so the next page is
                // asked for when the end of the list shows. Scrolling it away and back composes it
                // again and asks again.
                item {
                    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator(Modifier.size(24.dp)) }
                    LoadMoreEffect(Unit, isLoading, onLoadMore)
                }
            }
        }
    }
}

/** A list card: [title] with an optional [badge] beside it, then the non-blank [lines]. */
@Composable
internal fun ListCard(title: String, lines: List<String?>, badge: String? = null, onClick: () -> Unit) {
    Card(Modifier.fillMaxWidth().clickable(onClick = onClick), shape = RoundedCornerShape(12.dp)) {
        Column(Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets a long title take the row's spare width and keeps the badge at
                // the right end.
                Text(title, fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                badge?.let { Text(it, color = AppColors.Primary, style = MaterialTheme.typography.labelMedium) }
            }
            // Null or blank lines are skipped, so the !! never meets null.
            lines.filterNot { it.isNullOrBlank() }.forEach { Text(it!!, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** The detail screens' header card: [title] large, then the non-blank [lines]. */
@Composable
internal fun HeaderCard(title: String, lines: List<String?>) {
    // The background is the primary colour at 8% alpha, and the lines below use the full primary
    // colour.
    Card(shape = RoundedCornerShape(16.dp), colors = CardDefaults.cardColors(containerColor = AppColors.Primary.copy(alpha = 0.08f))) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            lines.filterNot { it.isNullOrBlank() }.forEach { Text(it!!, color = AppColors.Primary) }
        }
    }
}
