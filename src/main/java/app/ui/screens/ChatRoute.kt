/*
 * Builds reusable composable lambdas: RowScope ones for a detail screen's top-bar actions and a
 * ColumnScope one for the active-sessions card. Each reads a Compose State when it runs, so it
 * redraws as that state changes. User taps only set a MutableState<Boolean> dialog flag to true.
 * Nothing here deletes, signs out or sets the flag back to false, so whoever holds the flag must
 * react to it.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Devices
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.inventory.ui.InventoryDetailUiState
import app.quote.ui.QuoteDetailUiState
import app.settings.ui.SecurityUiState
import app.supplier.ui.SupplierDetailUiState
import theme.AppColors
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

// Top bar actions: a delete button, shown only once the record exists.
internal fun leadDetailActions(
    state: State<LeadDetailState>,
    showDeleteDialog: MutableState<Boolean>
): @Composable RowScope.() -> Unit = {
    if (state.value.lead?.id != null) {
        // The tap only raises the dialog flag. Confirming and deleting happen wherever that flag
        // is observed.
        IconButton(onClick = { showDeleteDialog.value = true }) {
            Icon(Icons.Default.Delete, contentDescription = "Delete")
        }
    }
}

/**
 * Same rule as the lead actions: nothing is shown while the supplier is null or has no id yet, as
 * for an unsaved new supplier.
 */
internal fun supplierDetailActions(
    state: State<SupplierDetailUiState>,
    showDeleteDialog: MutableState<Boolean>
): @Composable RowScope.() -> Unit = {
    if (state.value.supplier?.id != null) {
        IconButton(onClick = { showDeleteDialog.value = true }) {
            Icon(Icons.Default.Delete, contentDescription = "Delete")
        }
    }
}

/**
 * Lays out a title row, then an optional last-login line, then a full-width sign-out-all button
 * that is disabled and shows a spinner while the state's isLoading is true.
 */
internal fun activeSessionsCardContent(
    state: State<SecurityUiState>,
    showSignOutAllDialog: MutableState<Boolean>
): @Composable ColumnScope.() -> Unit = {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.Outlined.Devices,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = AppColors.TextSecondary
            )
            Spacer(Modifier.width(12.dp))
            Column {
                Text("Active Sessions", fontWeight = FontWeight.SemiBold)
                Text(
                    "Sign out from all other devices",
                    color = AppColors.TextSecondary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // Copying the value into a local val lets Kotlin smart-cast it to non-null. Reading
        // state.value twice would not allow that.
        val lastLogin = state.value.lastLoginAt
        if (lastLogin != null) {
            // Falls back to the raw ISO text when the timestamp cannot be parsed.
            val formatted = try {
                // Instant.parse needs an ISO instant with a zone designator, so a local timestamp
                // without one throws and goes to the fallback. The month abbreviation and the
                // shifted hour follow the device's default locale and zone.
                Instant.parse(lastLogin)
                    .atZone(ZoneId.systemDefault())
                    .format(DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm"))
            } catch (e: Exception) {
                // For ISO text, the first 16 characters are the date plus hours and minutes, and
                // the T separator becomes a space. A shorter string is kept whole.
                lastLogin.take(16).replace("T", " ")
            }
            Text(
                "Last login: $formatted",
                color = AppColors.TextSecondary,
                style = MaterialTheme.typography.bodySmall
            )
        }
        // Disabling the button while loading keeps a second tap from reopening the dialog
        // mid-request.
        Button(
            onClick = { showSignOutAllDialog.value = true },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.value.isLoading,
            shape = RoundedCornerShape(10),
            colors = ButtonDefaults.buttonColors(
                containerColor = AppColors.Danger.copy(alpha = 0.15f),
                contentColor = AppColors.Danger
            )
        ) {
            // The spinner replaces the label inside the same full-width button, so the button
            // keeps its width.
            if (state.value.isLoading) {
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
            } else {
                Text("Sign out all")
            }
        }
    }
}

// Shows a spinner in place of the delete button while deleting.
internal fun deletingActions(
    isDeleting: State<Boolean>,
    showDeleteDialog: MutableState<Boolean>
): @Composable RowScope.() -> Unit = {
    if (isDeleting.value) {
        // Unlike the other action builders, this one checks no record id. The delete button shows
        // whenever isDeleting is false.
        CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
    } else {
        IconButton(onClick = { showDeleteDialog.value = true }) {
            Icon(Icons.Default.Delete, contentDescription = "Delete")
        }
    }
}

/**
 * Hidden until the inventory item and its id are both non-null.
 */
internal fun inventoryDetailActions(
    state: State<InventoryDetailUiState>,
    showDeleteDialog: MutableState<Boolean>
): @Composable RowScope.() -> Unit = {
    if (state.value.item?.id != null) {
        IconButton(onClick = { showDeleteDialog.value = true }) {
            Icon(Icons.Default.Delete, contentDescription = "Delete")
        }
    }
}

/**
 * Hidden until the quote and its id are both non-null. Otherwise it behaves the same as the other
 * delete actions.
 */
internal fun quoteDetailActions(
    state: State<QuoteDetailUiState>,
    showDeleteDialog: MutableState<Boolean>
): @Composable RowScope.() -> Unit = {
    if (state.value.quote?.id != null) {
        IconButton(onClick = { showDeleteDialog.value = true }) {
            Icon(Icons.Default.Delete, contentDescription = "Delete")
        }
    }
}
