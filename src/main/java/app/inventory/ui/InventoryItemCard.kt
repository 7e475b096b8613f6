/*
 * Renders one inventory item inside the caller's Column in one of two layouts chosen by variant.
 * Variant 0 shows a large header with name, SKU and an optional badge, then two centred figures
 * for stock and selling price. Any other value shows a compact row: an icon tile, the name with
 * optional SKU and category, and right-aligned stock and price. The highlighted flag sets the
 * badge, the accent tint on the quantity, and the tile's tint.
 */
package app.inventory.ui

import theme.AppColors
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanberio.app.data.model.InventoryItem
import app.chat.SendButtonContent

/**
 * Holds only the three display inputs and keeps no state of its own, so every recomposition
 * redraws from the item's current values.
 */
class InventoryItemCard(private val highlighted: Boolean, private val item: InventoryItem, private val variant: Int) {

    @Composable
    operator fun ColumnScope.invoke() {
        // Only 0 selects the full card; every other value, negative numbers included, falls
        // through to the compact row.
        when (variant) {
            0 -> {
                Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives this column whatever width the badge leaves, so a long
                        // name wraps instead of pushing the badge off the row.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(item.name, fontSize = 22.sp, fontWeight = FontWeight.Bold)
                            Text("SKU: " + item.sku, color = AppColors.secondaryText, style = MaterialTheme.typography.bodyMedium)
                        }
                        // Highlighted items get a tinted badge
                        if (highlighted) {
                            // The label text never changes; whether it appears depends only on
                            // highlighted, not on the item's quantity.
                            Surface(
                                shape = RoundedCornerShape(8.dp),
                                color = AppColors.accent.copy(alpha = 0.15f)
                            ) {
                                Text(
                                    "Low Stock",
                                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                                    color = AppColors.accent,
                                    style = MaterialTheme.typography.labelSmall
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // A null quantityOnHand shows as 0, and toInt drops any fractional
                            // part, so 3.7 displays as 3.
                            Text(
                                (item.quantityOnHand?.toInt() ?: 0).toString(),
                                color = if (highlighted) AppColors.accent else AppColors.text,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text("In Stock", color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
                        }
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            // "%,.2f" adds the default locale's grouping and keeps two decimals,
                            // so 1234.5 becomes "R 1,234.50" under comma grouping. A null price
                            // shows as 0.00.
                            Text(
                                "R ${"%,.2f".format(item.sellingPrice ?: 0.0)}",
                                color = AppColors.text,
                                fontSize = 28.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Text("Sell Price", color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A 42dp tile tinted at 10% alpha, using the accent colour for highlighted
                    // items and the text colour otherwise.
                    Surface(
                        modifier = Modifier.size(42.dp),
                        shape = RoundedCornerShape(10.dp),
                        color = (if (highlighted) AppColors.accent else AppColors.text).copy(alpha = 0.1f)
                    ) {
                        SendButtonContent(1, highlighted)
                    }
                    Spacer(modifier = Modifier.width(12.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(item.name, fontWeight = FontWeight.SemiBold)
                        Row(
                            modifier = Modifier.padding(top = 2.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            // Unlike variant 0, a null SKU or category is left out rather than
                            // printed, and spacedBy adds its 12dp gap only when both are present.
                            if (item.sku != null) Text("SKU: " + item.sku, color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
                            if (item.category != null) Text(item.category, color = AppColors.text, style = MaterialTheme.typography.bodySmall)
                        }
                    }
                    Column(horizontalAlignment = Alignment.End) {
                        // Non-highlighted quantities here use the theme's onSurface colour, not
                        // the AppColors.text used in variant 0.
                        Text(
                            (item.quantityOnHand?.toInt() ?: 0).toString(),
                            color = if (highlighted) AppColors.accent else MaterialTheme.colorScheme.onSurface,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                        // Same price formatting as the full card, with a null price shown as 0.00,
                        // but smaller and in the secondary colour.
                        Text("R ${"%,.2f".format(item.sellingPrice ?: 0.0)}", color = AppColors.secondaryText, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}
