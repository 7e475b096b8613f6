/*
 * Supplies ready-made composable slot contents for the invoice screens: titles, icons, search
 * placeholders and field labels, each held as a value inside one object. Callers pass these values
 * straight into slot parameters such as a title, navigation icon, leading or trailing icon,
 * placeholder or label. None of them takes state or arguments, so each one draws fixed text or a
 * fixed icon with fixed tint and size.
 */
package app.ui.newinvoice

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppColors

/**
 * Each member is a val holding a lambda, so a slot gets the same lambda instance on every
 * recomposition instead of a new one built at each call site.
 */
object InvoiceScreenLambdas {

    val invoiceDetailsTitle: @Composable () -> Unit = {
        Text("Invoice Details", fontWeight = FontWeight.Bold)
    }

    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    val deleteIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Delete, "Delete", tint = AppColors.Danger)
    }

    /**
     * A null content description marks this icon as decorative, so accessibility services skip it,
     * while deleteIcon is announced as "Delete".
     */
    val deleteIconWithoutDescription: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Delete,
            null,
            tint = AppColors.Danger
        )
    }

    val deleteConfirmTitle: @Composable () -> Unit = {
        Text("Delete Invoice?")
    }

    val deleteConfirmMessage: @Composable () -> Unit = {
        Text("This will permanently delete this invoice and cannot be undone.")
    }

    val statusIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Payment,
            null,
            tint = AppColors.Primary
        )
    }

    val recordPaymentTitle: @Composable () -> Unit = {
        Text("Record Payment")
    }

    val newInvoiceIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Add,
            "New Invoice",
            tint = AppColors.Highlight
        )
    }

    val searchInvoicesPlaceholder: @Composable () -> Unit = {
        Text("Search invoices...")
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, null)
    }

    val clearIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Clear,
            "Clear"
        )
    }

    val newInvoiceTitle: @Composable () -> Unit = {
        Text("New Invoice", fontWeight = FontWeight.Bold)
    }

    val expandIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowDropDown, null)
    }

    val backIconPadded: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
    }

    /**
     * The center-aligned Box keeps the 22 dp icon centered inside whatever space the slot gives
     * the Box.
     */
    val customerSelectRow: @Composable () -> Unit = {
        Box(contentAlignment = Alignment.Center) {
            // The positional arguments are image, content description, modifier and tint, so this
            // icon is 22 dp and tinted Primary; paddedIcon and trailingIcon use the same order.
            Icon(
                Icons.Filled.Person,
                null,
                Modifier.size(22.dp),
                AppColors.Primary
            )
        }
    }

    val paddedIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Event,
            null,
            Modifier.size(18.dp),
            AppColors.Secondary
        )
    }

    val searchCustomersPlaceholder: @Composable () -> Unit = {
        Text("Search customers...")
    }

    val customerIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Search, null)
    }

    /**
     * This is a 16 dp Close icon tinted Danger with no description, the smallest icon in this
     * object.
     */
    val trailingIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.Close,
            null,
            Modifier.size(16.dp),
            AppColors.Danger
        )
    }

    /**
     * Only the description and price labels carry the asterisk; the quantity, notes and amount
     * labels do not.
     */
    val descriptionLabel: @Composable () -> Unit = {
        Text("Description *")
    }

    val quantityLabel: @Composable () -> Unit = {
        Text("Qty")
    }

    val priceLabel: @Composable () -> Unit = {
        Text("Price (R) *")
    }

    val notesLabel: @Composable () -> Unit = {
        Text("Notes")
    }

    val amountLabel: @Composable () -> Unit = {
        Text("Amount (R)")
    }
}
