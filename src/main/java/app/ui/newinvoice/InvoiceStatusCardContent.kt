/*
 * Renders the status section of an invoice card: a header row with a flag icon and the word
 * "Status", then a full-width button that opens a drop-down of status choices. The parent owns the
 * open state. It passes menuExpanded in and receives open or close requests through
 * onStatusClick(true or false). The menu items get the same callback, the invoice and
 * onMenuDismiss, and this code passes them through unchanged.
 */
package app.ui.newinvoice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanberio.app.data.model.Invoice
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors

@Composable
fun ColumnScope.InvoiceStatusCardContent(
    onStatusClick: (Boolean) -> Unit,
    menuExpanded: Boolean,
    invoice: Invoice,
    onMenuDismiss: (String) -> Unit
) {
    // The 16 dp padding insets the whole section, and fillMaxWidth lets the button below span the
    // card's width.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Row(
            modifier = Modifier.padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Filled.Flag,
                null,
                Modifier.size(18.dp),
                AppColors.Primary
            )
            Spacer(Modifier.width(8.dp))
            Text("Status", color = AppColors.Primary, fontWeight = FontWeight.SemiBold)
        }
        // The Box wraps both the button and the menu, so the DropdownMenu is placed relative to
        // this Box and opens at the button.
        Box {
            // Keying remember on onStatusClick keeps the same lambda across recompositions until
            // the parent passes a different callback.
            val openMenu: () -> Unit = remember(onStatusClick) {
                { onStatusClick(true) }
            }
            // The button label is InvoiceStatusContent: the invoice's status and a drop-down arrow.
            OutlinedButton(
                onClick = openMenu,
                modifier = Modifier.fillMaxWidth(),
                content = {
                    InvoiceStatusContent(invoice)
                }
            )
            // Dismissing closes the menu through the same callback.
            val dismissMenu: () -> Unit = remember(onStatusClick) {
                { onStatusClick(false) }
            }
            // Visibility depends only on menuExpanded, so the menu appears only after the parent
            // reacts to onStatusClick(true) by passing true back in.
            DropdownMenu(
                expanded = menuExpanded,
                onDismissRequest = dismissMenu,
                content = {
                    InvoiceStatusMenuItems(onStatusClick, invoice, onMenuDismiss)
                }
            )
        }
    }
}
