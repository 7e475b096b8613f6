/*
 * Shows a money amount as a bold, accent-coloured figure prefixed with "R". One invoke draws the
 * figure inside a column, and the other wraps that same figure in a CalloutSection titled "Amount"
 * with a payments icon.
 */
package app.ui.callout

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Payments
import theme.AppColors
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

class AmountSection(private val amount: Double) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // The "%,.2f" format uses the default locale, groups thousands and rounds to two decimals,
        // so 1234.5 shows as "R 1,234.50" where the locale uses commas for grouping.
        Text(
            text = "R " + String.format("%,.2f", amount),
            color = AppColors.Accent,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) =
        CalloutSection("Amount", Icons.Filled.Payments) { AmountSection(amount)(this) }
}
