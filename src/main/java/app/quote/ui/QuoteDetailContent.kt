/*
 * Renders one of five quote layouts in Jetpack Compose, picked by the integer variant given at
 * construction: a header card, a dates section, an amounts section, a line-items list or a compact
 * list card. Callers build an instance with a quote and a variant, then call it like a composable
 * function through its invoke operator. Every branch reads only the Quote passed in and keeps no
 * state of its own, so each recomposition redraws whatever that object currently holds. Money is
 * shown as the letter R followed by a two-decimal figure. A missing amount shows as zero in the
 * header card and compact card, and is left out of the amounts section.
 */
package app.quote.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AttachMoney
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanberio.app.data.model.Quote

import app.ui.newinvoice.DetailRow
import app.ui.newinvoice.StatusBadge as QuoteStatusBadge
import app.ui.newinvoice.StatusBadge as QuoteStatusChip
import theme.AppColors.TextSecondary as SecondaryTextColor
import theme.AppColors.SuccessColor as StatusAcceptedColor
import theme.AppColors.Danger as StatusDeclinedColor
import theme.AppColors.Primary as TotalAmountColor

/**
 * Card and section contents for a quote; [variant] selects which block is drawn.
 */
class QuoteDetailContent(val quote: Quote, val variant: Int) {

    /**
     * Because of the operator modifier this is called as quoteDetail(scope). The branch is chosen
     * afresh on every call from variant. Sections 1 to 3 emit several rows at top level, so they
     * rely on the calling layout to stack them.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Values 0 to 3 pick a section; any other value, such as -1 or 4, falls through to the
        // compact list card.
        when (variant) {
            0 -> {
                // Header card: quote number, status and the total coloured by status
                Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null quoteNumber falls back to the plain label Quote, so the title is
                        // never empty.
                        Text(
                            text = quote.quoteNumber ?: "Quote",
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold
                        )
                        QuoteStatusBadge(quote.status)
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // %,.2f rounds to two decimals and adds grouping separators using the default
                    // locale, so 1234.5 renders as R 1,234.50 in an English locale. A null total
                    // prints as R 0.00.
                    val totalText = "R " + String.format("%,.2f", quote.total ?: 0.0)
                    // The status is lowercased before matching, so Accepted and ACCEPTED get the
                    // same colour. Declined and expired share the danger colour, and any other
                    // status uses the theme's onSurface colour.
                    val totalColor = when (quote.status.lowercase()) {
                        "accepted" -> StatusAcceptedColor
                        "declined", "expired" -> StatusDeclinedColor
                        else -> MaterialTheme.colorScheme.onSurface
                    }
                    Text(
                        text = totalText,
                        color = totalColor,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            1 -> {
                // Dates section; only the date part of each timestamp is shown
                quote.createdAt?.let { DetailRow("Created", it.take(10)) }
                quote.validUntil?.let { DetailRow("Valid Until", it.take(10)) }
                quote.expiryDate?.let { DetailRow("Expiry", it.take(10)) }
            }
            // Subtotal and tax rows appear only when their values are present. Both use the same
            // grouped two-decimal format as the header card.
            2 -> {
                // Amounts section
                quote.subtotal?.let { subtotal ->
                    DetailRow("Subtotal", "R " + String.format("%,.2f", subtotal.toDouble()))
                }
                quote.taxAmount?.let { taxAmount ->
                    DetailRow("Tax", "R " + String.format("%,.2f", taxAmount.toDouble()))
                }
                // The value is copied into a local so the null check can smart-cast it. Without a
                // total, neither the divider nor the bold total row is drawn.
                val total = quote.total
                if (total != null) {
                    val totalValue = total.toDouble()
                    // The divider appears only above the total, setting it apart from the subtotal
                    // and tax rows.
                    HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Text(text = "Total", fontWeight = FontWeight.Bold)
                        Text(
                            text = "R " + String.format("%,.2f", totalValue),
                            color = TotalAmountColor,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
            // A null or empty lineItems list draws nothing. A divider goes before every item
            // except the first, so three items get two dividers.
            3 -> {
                // Line items section, separated by dividers
                quote.lineItems?.forEachIndexed { index, item ->
                    if (index > 0) {
                        HorizontalDivider(modifier = Modifier.padding(vertical = 6.dp))
                    }
                    Column {
                        // A missing description falls back to a 1-based label, so the first
                        // unnamed item reads Item 1.
                        Text(
                            text = item.description ?: "Item ${index + 1}",
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        )
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // toInt turns the stored quantity into a whole number for display; a
                            // null quantity is shown as 1.
                            val quantity = item.quantity?.toInt() ?: 1
                            // Here %.2f has no grouping separators, unlike the header and amounts
                            // section, so 1234.5 prints as 1234.50. Null prices and totals print
                            // as 0.00.
                            Text(
                                text = "$quantity x R " + String.format("%.2f", item.unitPrice ?: 0.0),
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.bodySmall
                            )
                            Text(
                                text = "R " + String.format("%.2f", item.total ?: 0.0),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
            else -> {
                // Compact quote card used in lists
                Column(modifier = Modifier.padding(14.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = quote.quoteNumber ?: "Quote",
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                        QuoteStatusChip(quote.status)
                    }
                    Spacer(modifier = Modifier.height(6.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Outlined.Person,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = Color.Gray
                        )
                        Spacer(modifier = Modifier.width(4.dp))
                        // The customer name is cut to one line with an ellipsis. A missing
                        // customer or name shows Unknown.
                        Text(
                            text = quote.customer?.displayName ?: "Unknown",
                            color = Color.Gray,
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Icon(
                                imageVector = Icons.Outlined.AttachMoney,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = Color.Gray
                            )
                            Spacer(modifier = Modifier.width(4.dp))
                            // Plain %.2f without grouping, so 1234.5 shows as R 1234.50. The
                            // colour is the theme primary in every case, not chosen by status.
                            Text(
                                text = "R " + String.format("%.2f", quote.total ?: 0.0),
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                        // A null or blank validUntil hides the label. When present it is shown
                        // exactly as stored, without the ten-character trim used in the dates
                        // section.
                        if (!quote.validUntil.isNullOrBlank()) {
                            Text(
                                text = "Valid until: " + quote.validUntil,
                                color = Color.Gray,
                                fontSize = 11.sp
                            )
                        }
                    }
                    // The count line appears only for a non-empty list; for example, three items
                    // give 3 line item(s).
                    if ((quote.lineItems?.size ?: 0) > 0) {
                        Text(
                            text = quote.lineItems?.size.toString() + " line item(s)",
                            modifier = Modifier.padding(top = 2.dp),
                            color = Color.Gray,
                            fontSize = 11.sp
                        )
                    }
                }
            }
        }
    }
}
