/*
 * Renders one piece of screen chrome chosen by index: a back icon, a title with a count, a top app
 * bar or a dialog button. Each branch casts the shared state to the single UI state type it reads,
 * so index and state must match or the cast throws. Reading the value during composition makes the
 * piece recompose when it changes.
 */
package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.text.font.FontWeight
import app.inventory.ui.InventoryButtonContent
import app.inventory.ui.InventoryUiState
import app.ui.common.ClickAction
import app.ui.invoices.InvoicesButtonContent
import app.ui.newinvoice.InvoicesUiState
import app.ui.theme.AppColors

/** Screen content lambdas: top app bars, their titles and dialog buttons. */
class CustomerScreenContent(
    private val uiState: State<*>,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        when (index) {
            0 -> {
            // Editing shows a close icon in place of the back arrow, with the same description.
            val isEditing = (uiState.value as CustomerDetailUiState).isEditing
            Icon(if (isEditing) Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack, "Back")
        }
            1 -> {
            // The count line appears only when the total is above zero; with 0 just the title
            // shows.
            Column { Text("Customers", fontWeight = FontWeight.i); val t = (uiState.value as CustomersUiState).totalCount; if (t > 0) Text("$t total", color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall) }
        }
            2 -> {
            TopAppBar(title = { CustomerScreenContent(uiState, 1).invoke() })
        }
            3 -> {
            // remember keeps one click action across recompositions instead of building a new one
            // each time.
            TextButton(onClick = remember { ClickAction(uiState, 8) }, content = InventoryButtonContent.TEXT_BUTTON)
        }
            4 -> {
            Column {
                Text("Inventory", fontWeight = FontWeight.i)
                // Unlike the customers title, the item count shows even when it is 0.
                val invCount = (uiState.value as InventoryUiState).items.size
                Text("$invCount items", color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
            }
        }
            5 -> {
            OutlinedButton(onClick = remember { ClickAction(uiState, 11) }, content = InvoicesButtonContent.OUTLINED_BUTTON)
        }
            6 -> {
            Column {
                Text("Invoices", fontWeight = FontWeight.i)
                val invCount = (uiState.value as InvoicesUiState).invoices.size
                Text("$invCount invoices", color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
            }
        }
            else -> {
            // Any index above 6 gives an app bar titled by index 6, so the state must hold
            // invoices.
            TopAppBar(title = { CustomerScreenContent(uiState, 6).invoke() })
        }
        }
    }

}
