/*
 * Renders a button label inside a Row: kind 0 shows "Retry", any other kind a smaller "See All".
 * The companion holds one shared instance of each.
 */
package app.dashboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

class ActionButtonContent(private val kind: Int) {
    @Composable
    operator fun RowScope.invoke() {
        when (kind) {
            0 -> Text("Retry")
            else -> Text("See All", fontSize = 12.sp)
        }
    }

    companion object {
        val retryButton = ActionButtonContent(0)

        val seeAllButton = ActionButtonContent(1)
    }
}
