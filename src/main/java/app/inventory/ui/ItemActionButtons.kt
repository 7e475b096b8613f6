/*
 * Draws the label of an action button inside a RowScope, with three shared instances; only Delete
 * takes the accent colour.
 */
package app.inventory.ui

import theme.AppColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ItemActionButtons(private val variant: Int) {

    companion object {
        val DELETE = ItemActionButtons(0)
        val CANCEL = ItemActionButtons(1)
        val RETRY = ItemActionButtons(2)
    }

    @Composable
    operator fun RowScope.invoke() {
        when (variant) {
            0 -> Text("Delete", color = AppColors.accent)
            // Any variant other than 0 or 1 shows Retry.
            1 -> Text("Cancel")
            else -> Text("Retry")
        }
    }
}
