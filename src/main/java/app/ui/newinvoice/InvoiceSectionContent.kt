package app.ui.newinvoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material.icons.filled.CalendarToday
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanberio.app.data.model.Invoice
import androidx.compose.ui.text.font.FontWeight
import theme.AppColors.ErrorColor
import theme.AppColors.mutedText as MutedTextColor
import theme.AppColors.Primary as PrimaryColor
import theme.AppColors.TextSecondary as SecondaryTextColor
import theme.AppColors.SuccessColor

// Content of the invoice header card: number, status and total.
@Composable
fun InvoiceHeaderContent(invoice: Invoice) {
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When invoiceNumber is null, the title becomes "INV-" plus the first six characters
            // of the id; for example, id "a1b2c3d4e5" shows "INV-a1b2c3". An id shorter than six
            // characters is used whole.
            Text(invoice.invoiceNumber ?: "INV-" + invoice.id.take(6), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            StatusBadge(invoice.status)
        }
        Spacer(Modifier.height(12.dp))
        // The status is lowercased before matching, so "Paid" and "PAID" both select the success
        // colour. Any status other than paid or overdue uses the theme's onSurface colour.
        // InvoiceListItemContent repeats this mapping, so a change here must be made there too.
        val color = when (invoice.status.lowercase()) { "paid" -> SuccessColor; "overdue" -> ErrorColor; else -> MaterialTheme.colorScheme.onSurface }
        // A null total shows as "R 0.00". "%,.2f" rounds to two decimals and adds grouping
        // separators in the device's default locale. For example, 12345.678 becomes "R 12,345.68"
        // where the locale groups with commas.
        Text("R " + String.format("%,.2f", invoice.total ?: 0.0), color = color, fontSize = 32.sp, fontWeight = FontWeight.Bold)
    }
}

// Content of the status button; the spacer pushes the icon to the end.
@Composable
fun RowScope.InvoiceStatusContent(invoice: Invoice) {
    Text(invoice.status.detailStatusLabel())
    // The weighted spacer takes all width the Row has left, which needs the RowScope receiver and
    // puts the dropdown arrow at the far end.
    Spacer(Modifier.weight(1f))
    Icon(Icons.Filled.ArrowDropDown, null)
}

/**
 * Shows a titled section with issue and due dates, each row only when its value is non-null. If
 * both are null, only the title row appears. take(10) keeps the first ten characters, which for an
 * ISO-8601 timestamp is its date part.
 */
@Composable
fun InvoiceDatesContent(invoice: Invoice) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.padding(bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.CalendarToday, null, Modifier.size(18.dp), tint = PrimaryColor)
            Spacer(Modifier.width(8.dp))
            Text("Dates", color = PrimaryColor, fontWeight = FontWeight.SemiBold)
        }
        invoice.issueDate?.let { DetailRow("Issue Date", it.take(10)) }
        invoice.dueDate?.let { DetailRow("Due Date", it.take(10)) }
    }
}

/**
 * Shows a titled breakdown of amounts, each row only when its value is non-null. The divider above
 * Total is drawn only when a total exists, so a missing total also removes that divider.
 */
@Composable
fun InvoiceFinancialContent(invoice: Invoice) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Row(Modifier.padding(bottom = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Icon(Icons.Filled.AttachMoney, null, Modifier.size(18.dp), tint = PrimaryColor)
            Spacer(Modifier.width(8.dp))
            Text("Amount", color = PrimaryColor, fontWeight = FontWeight.SemiBold)
        }
        invoice.subtotal?.let { DetailRow("Subtotal", "R " + String.format("%,.2f", it)) }
        invoice.taxAmount?.let { DetailRow("Tax", "R " + String.format("%,.2f", it)) }
        invoice.total?.let {
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            DetailRow("Total", "R " + String.format("%,.2f", it), bold = true)
        }
        // The paid amount is shown in the success colour whenever it is present, including when it
        // is zero.
        invoice.amountPaid?.let { DetailRow("Amount Paid", "R " + String.format("%,.2f", it), valueColor = SuccessColor) }
        // The balance block appears only for a positive balanceDue; a zero or negative balance
        // hides it and its divider.
        if (invoice.balanceDue > 0) {
            HorizontalDivider(Modifier.padding(vertical = 8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("Balance Due", fontWeight = FontWeight.Bold)
                Text("R " + String.format("%,.2f", invoice.balanceDue), color = ErrorColor,
                    fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}

// Content of an invoice card in the list.
@Composable
fun InvoiceListItemContent(invoice: Invoice) {
    // The list card is a fixed 42dp icon tile, a 12dp gap, then a text column holding number,
    // status, customer, date and total.
    Row(Modifier.fillMaxWidth().padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
        Surface(
            Modifier.size(42.dp),
            shape = RoundedCornerShape(10.dp),
            color = PrimaryColor.copy(alpha = 0.1f)
        ) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Receipt, null, tint = PrimaryColor)
            }
        }
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the column the width left after the tile and spacer, so its
        // SpaceBetween rows push the badge and amount to the card's right edge.
        Column(Modifier.weight(1f)) {
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(invoice.invoiceNumber ?: "INV-" + invoice.id.take(6), fontWeight = FontWeight.SemiBold)
                StatusBadge(invoice.status)
            }
            // The customer line is left out when the invoice has no customer.
            invoice.customer?.let { Text(it.displayName, color = SecondaryTextColor, style = MaterialTheme.typography.bodySmall) }
            Row(Modifier.fillMaxWidth().padding(top = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                // A missing issue date renders an empty Text, so the Row keeps both children and
                // the amount still sits at the right end.
                Text(invoice.issueDate?.take(10) ?: "", color = MutedTextColor, style = MaterialTheme.typography.labelSmall)
                Text("R " + String.format("%,.2f", invoice.total ?: 0.0),
                    color = when (invoice.status.lowercase()) { "paid" -> SuccessColor; "overdue" -> ErrorColor; else -> MaterialTheme.colorScheme.onSurface },
                    fontSize = 15.sp, fontWeight = FontWeight.Bold)
            }
        }
    }
}
