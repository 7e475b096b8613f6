/*
 * Draws the inside of a button, chosen by kind, as a composable that takes a RowScope so an
 * instance fits a button's content slot. The companion holds one ready-made instance for each
 * kind.
 */
package app.quote.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import theme.AppColors

/**
 * Content of the dialog and retry buttons; [kind] selects which button label is drawn.
 */
internal class DialogButtonContent(private val kind: Int) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // Kinds 3 and 4, and any other unlisted value, all draw the same "Retry" label.
        when (kind) {
            0 -> {
                Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                // Leaves a 4dp gap between the 16dp plus icon and its label.
                Spacer(Modifier.width(4.dp))
                Text("Add Item")
            }
            1 -> {
                // Only this label uses the danger colour, which marks deletion as destructive.
                Text("Delete", color = AppColors.Danger)
            }
            2 -> {
                Text("Cancel")
            }
            3 -> {
                Text("Retry")
            }
            else -> {
                Text("Retry")
            }
        }
    }

    companion object {
        val addItemButton = DialogButtonContent(0)
        val deleteButton = DialogButtonContent(1)
        val cancelButton = DialogButtonContent(2)
        val retryButton = DialogButtonContent(3)
        /**
         * Kind 4 falls to the else branch, so this draws the same text as retryButton.
         */
        val retryTextButton = DialogButtonContent(4)
    }
}
