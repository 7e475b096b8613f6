/*
 * Adds a group of InfoRow lines for one inventory item to the caller's Column, with variant
 * choosing the group. Variant 0 lists classification fields and the active flag. Variant 1 lists
 * pricing, tax and a computed margin. Any other value lists stock levels. Most rows are skipped
 * when their field is null.
 */
package app.inventory.ui

import com.lanberio.app.data.model.InventoryItem
import app.ui.workshop.InfoRow
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class InventoryItemDetails(private val item: InventoryItem, private val variant: Int) {

    @Composable
    operator fun ColumnScope.invoke() {
        when (variant) {
            0 -> {
                if (item.category != null) InfoRow("Category", item.category)
                if (item.type != null) InfoRow("Type", item.type)
                if (item.barcode != null) InfoRow("Barcode", item.barcode)
                // Items count as active unless explicitly marked inactive
                InfoRow("Active", if (item.isActive != false) "Yes" else "No")
            }
            1 -> {
                if (item.costPrice != null) InfoRow("Cost Price", "R ${"%,.2f".format(item.costPrice.toDouble())}")
                if (item.sellingPrice != null) InfoRow("Selling Price", "R ${"%,.2f".format(item.sellingPrice.toDouble())}")
                // The rate gets one decimal and a "%" suffix as it stands, so 15 shows as 15.0%
                // and 0.15 as 0.2%.
                if (item.taxRate != null) InfoRow("Tax Rate", "${"%.1f".format(item.taxRate.toDouble())}%")
                // The margin is markup over cost: a cost of 80 and a price of 100 give
                // (100-80)/80*100 = 25.0%. The cost > 0 check keeps a zero cost out of the
                // division.
                if (item.costPrice != null && item.sellingPrice != null && item.costPrice > 0.0) {
                    val margin = ((item.sellingPrice.toDouble() - item.costPrice.toDouble()) / item.costPrice.toDouble()) * 100
                    InfoRow("Margin", "${"%.1f".format(margin)}%")
                }
            }
            else -> {
                // Quantity always gets a row, showing 0 when null, while reorder level is skipped
                // when null.
                InfoRow("Quantity On Hand", (item.quantityOnHand?.toInt() ?: 0).toString())
                if (item.reorderLevel != null) InfoRow("Reorder Level", item.reorderLevel.toInt().toString())
            }
        }
    }
}
