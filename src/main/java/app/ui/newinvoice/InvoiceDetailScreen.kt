/*
 * Builds the invoice detail screen from stateless cards. InvoiceDetailContent stacks the header,
 * status, customer, dates, line items and amounts in one scrolling column, and ends with a payment
 * button while money is owed. Statuses are lower-case values; detailStatusLabel capitalises them
 * for display and StatusBadge colours them, covering quote statuses as well. The status menu only
 * reports choices through onMenuChange and onStatusChange, and the caller makes the actual update.
 */
package app.ui.newinvoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.outlined.Email
import androidx.compose.material.icons.outlined.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanberio.app.data.model.Invoice
import com.lanberio.app.data.model.InvoiceLineItem
import theme.AppColors

/** The statuses the invoice status menu offers, as the backend stores them. */
val invoiceStatuses = listOf("draft", "sent", "paid", "overdue", "cancelled")

/** "overdue" -> "Overdue". */
fun String.detailStatusLabel(): String = lowercase().replaceFirstChar { it.uppercase() }

/** "R 1,234.50". */
fun rands(amount: Double): String = "R " + String.format("%,.2f", amount)

/** Label on the left, value on the right, one line of a detail card. */
@Composable
fun DetailRow(label: String, value: String, bold: Boolean = false, valueColor: Color = Color.Unspecified) {
    // SpaceBetween pins the label to the left and the value to the right. With the default
    // Color.Unspecified, the value falls back to the text style and content colour.
    Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
        Text(label, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodyMedium)
        Text(value, color = valueColor, fontWeight = if (bold) FontWeight.Bold else FontWeight.Medium,
            style = MaterialTheme.typography.bodyMedium)
    }
}

/** Status pill of quotes and invoices, coloured by status. */
@Composable
fun StatusBadge(status: String) {
    // Matching uses the lowercased status, so "Paid" and "PAID" both get SuccessColor. Anything
    // not listed, such as "draft", gets TextSecondary.
    val color = when (status.lowercase()) {
        "paid", "accepted" -> AppColors.SuccessColor
        "overdue", "declined", "expired", "cancelled" -> AppColors.Danger
        "sent" -> AppColors.Primary
        else -> AppColors.TextSecondary
    }
    // The background is the same colour at 12% opacity, so the label sits on a tint of its own
    // colour.
    Surface(shape = RoundedCornerShape(12.dp), color = color.copy(alpha = 0.12f)) {
        Text(status.detailStatusLabel(), Modifier.padding(horizontal = 8.dp, vertical = 2.dp), color = color,
            fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }
}

/** Icon and title at the top of a detail card. */
@Composable
fun SectionHeader(icon: ImageVector, title: String) {
    Row(Modifier.padding(bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
        // The null content description keeps the icon out of accessibility; the title text beside
        // it carries the meaning.
        Icon(icon, null, Modifier.size(18.dp), tint = AppColors.Primary)
        Spacer(Modifier.width(8.dp))
        Text(title, color = AppColors.Primary, fontWeight = FontWeight.SemiBold)
    }
}

/** Customer card of a quote or invoice: name, then e-mail and phone when known. */
@Composable
fun CustomerCardContent(name: String, email: String?, phone: String?) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        SectionHeader(Icons.Filled.Person, "Customer")
        Text(name, fontWeight = FontWeight.SemiBold)
        // Each optional line is paired with its icon. Only null is skipped, so an empty string
        // still draws an icon row, and when both are null only the name shows.
        for ((icon, text) in listOf(Icons.Outlined.Email to email, Icons.Outlined.Phone to phone)) {
            if (text == null) continue
            Row(Modifier.padding(top = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null, Modifier.size(14.dp), tint = AppColors.TextSecondary)
                Spacer(Modifier.width(4.dp))
                Text(text, color = AppColors.TextSecondary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Line items card: item, quantity, price and total columns; totals are the stored ones. */
@Composable
fun InvoiceLineItemsContent(items: List<InvoiceLineItem>) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        SectionHeader(Icons.AutoMirrored.Filled.List, "Line Items (${items.size})")
        // Weights 2 : 0.5 : 1 : 1 give the item column 2 / 4.5 of the width, about 44%. Each entry
        // also sets that column's text alignment.
        val columns = listOf(2f to TextAlign.Start, 0.5f to TextAlign.Center, 1f to TextAlign.End, 1f to TextAlign.End)
        // cells reads columns by position, so a row may have at most four texts.
        @Composable
        fun cells(texts: List<String>, color: Color, size: Int, bold: Boolean) = Row(Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
            // The Total column (index 3) is always Medium weight. Other cells are Medium only when
            // bold is set, and use the default weight otherwise.
            texts.forEachIndexed { i, text ->
                Text(text, Modifier.weight(columns[i].first), color = color, fontSize = size.sp, textAlign = columns[i].second,
                    fontWeight = if (bold || i == 3) FontWeight.Medium else null)
            }
        }
        // The header row uses 12 sp secondary text and passes bold, so all four headings are
        // Medium.
        cells(listOf("Item", "Qty", "Price", "Total"), AppColors.TextSecondary, 12, true)
        HorizontalDivider()
        for (item in items) {
            // Description and type stack on two lines. If one is null only the other shows, and if
            // both are null the cell is empty.
            val description = listOfNotNull(item.description, item.type).joinToString("\n")
            // A missing quantity, price or total shows as 0 or "R 0.00". The total is the stored
            // value, not quantity times price.
            cells(listOf(description, (item.quantity ?: 0).toString(), rands(item.unitPrice ?: 0.0), rands(item.total ?: 0.0)),
                Color.Unspecified, 13, false)
            HorizontalDivider(color = DividerDefaults.color.copy(alpha = 0.5f))
        }
    }
}

/** The status menu's entries; the current status carries a check mark. */
@Composable
fun InvoiceStatusMenuItems(onMenuChange: (Boolean) -> Unit, invoice: Invoice, onStatusChange: (String) -> Unit) {
    // Entries follow the order of invoiceStatuses. The check mark and the no-op apply only when
    // invoice.status equals the lowercase value exactly.
    for (status in invoiceStatuses) {
        // Every click closes the menu first. Picking the status already set only closes the menu
        // and does not call onStatusChange.
        DropdownMenuItem(
            text = { Text(status.detailStatusLabel()) },
            onClick = {
                onMenuChange(false)
                if (status != invoice.status) onStatusChange(status)
            },
            leadingIcon = { if (status == invoice.status) Icon(Icons.Filled.Check, null, Modifier.size(18.dp), tint = AppColors.Primary) },
        )
    }
}

/** The loaded invoice: header, status, customer, dates, line items, amounts and the payment button. */
@Composable
fun InvoiceDetailContent(
    invoice: Invoice,
    menuExpanded: Boolean,
    onMenuChange: (Boolean) -> Unit,
    onStatusChange: (String) -> Unit,
    onRecordPayment: () -> Unit,
    isUpdating: Boolean,
    modifier: Modifier = Modifier,
) {
    // Scrolling is applied before the 16 dp padding, so the padding scrolls with the cards.
    // spacedBy puts 12 dp between the cards.
    Column(modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Card(Modifier.fillMaxWidth()) { InvoiceHeaderContent(invoice) }
        Card(Modifier.fillMaxWidth()) { InvoiceStatusCardContent(onMenuChange, menuExpanded, invoice, onStatusChange) }
        // The customer and line-item cards are left out when those fields are null. An empty list
        // still shows the card as "Line Items (0)".
        invoice.customer?.let { Card(Modifier.fillMaxWidth()) { CustomerCardContent(it.displayName, it.email, it.phone) } }
        Card(Modifier.fillMaxWidth()) { InvoiceDatesContent(invoice) }
        invoice.lineItems?.let { Card(Modifier.fillMaxWidth()) { InvoiceLineItemsContent(it) } }
        Card(Modifier.fillMaxWidth()) { InvoiceFinancialContent(invoice) }
        // The button appears only while balanceDue is positive; a zero or negative balance hides
        // it.
        if (invoice.balanceDue > 0) {
            // While isUpdating is true the button is disabled, so taps do nothing until the update
            // ends.
            Button(onClick = onRecordPayment, enabled = !isUpdating, modifier = Modifier.fillMaxWidth()) {
                with(InvoiceButtonContent.recordPaymentButton) { Content() }
            }
        }
    }
}
