/*
 * Shows a short upper-cased prefix of the supplier's name as bold text, with mode picking a large
 * header style or a smaller theme-coloured one.
 */
package app.supplier.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.common.StringUtils
import app.ui.common.textSize
import app.ui.theme.AppColors
import com.lanberio.app.data.model.Supplier

@Composable
fun SupplierHeader(mode: Int, supplier: Supplier) {
    // Computed once and used by both branches, so the two modes differ only in colour and size.
    val prefixS2 = StringUtils
        .prefix(2,supplier.name)
        .uppercase()
    Box(Modifier,contentAlignment = Alignment.TopStart) {
        // Only mode 0 gets the size-28 header colour; any other value, negatives included, gets
        // the size-16 onPrimaryContainer style.
        when(mode) {
            0 -> Text( prefixS2, color = AppColors.headerText,
                fontSize = textSize(28), fontWeight = FontWeight.Bold)
            else -> Text( prefixS2, color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontSize = textSize(16), fontWeight = FontWeight.Bold)

        }

    }
}
