/*
 * Holds fixed Compose content for the new-invoice screen's buttons and one status card, as enum
 * entries. Each entry overrides either the RowScope button body or the ColumnScope card body, and
 * the other stays an empty default, so the caller must invoke the one that matches its container.
 * Buttons with icons follow one pattern: an icon, a small spacer, then a label.
 */
package app.ui.newinvoice

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors

enum class InvoiceButtonContent {
    deleteButton {
        @Composable
        override fun RowScope.Content() {
            Text(text = "Delete")
        }
    },
    retryButton {
        @Composable
        override fun RowScope.Content() {
            Text(text = "Retry")
        }
    },
    /**
     * The icon is 18 dp with a 6 dp gap, and its contentDescription is null, so the label is the
     * only text it exposes.
     */
    recordPaymentButton {
        @Composable
        override fun RowScope.Content() {
            Icon(imageVector = Icons.Filled.Payment, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "Record Payment")
        }
    },
    sendButton {
        @Composable
        override fun RowScope.Content() {
            Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null, modifier = Modifier.size(18.dp))
            Spacer(modifier = Modifier.width(6.dp))
            Text(text = "Send")
        }
    },
    /**
     * Calling Content on this entry draws nothing; it renders only through CardContent inside a
     * Column-scoped container.
     */
    paymentRecordedCard {
        @Composable
        override fun ColumnScope.CardContent() {
            // Fills the card width with 12 dp padding and centres the check icon and the message
            // vertically; both are tinted with AppColors.successColor.
            Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = AppColors.successColor,
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = "Payment recorded successfully",
                    color = AppColors.successColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    },
    /**
     * cancelButton and cancelOutlinedButton draw identical labels, so any visual difference
     * between them has to come from whatever wraps this content.
     */
    cancelButton {
        @Composable
        override fun RowScope.Content() {
            Text(text = "Cancel")
        }
    },
    cancelOutlinedButton {
        @Composable
        override fun RowScope.Content() {
            Text(text = "Cancel")
        }
    },
    /**
     * Uses a 16 dp icon with a 4 dp gap, smaller than the 18 dp icon with a 6 dp gap on the send
     * and payment buttons.
     */
    addItemButton {
        @Composable
        override fun RowScope.Content() {
            Icon(imageVector = Icons.Filled.Add, contentDescription = null, modifier = Modifier.size(16.dp))
            Spacer(modifier = Modifier.width(4.dp))
            Text(text = "Add Item")
        }
    };

    // Card body; only paymentRecordedCard draws one
    @Composable
    open fun ColumnScope.CardContent() {
    }

    // Button body; drawn by every entry except paymentRecordedCard
    @Composable
    open fun RowScope.Content() {
    }
}
