/*
 * Renders a fixed button label picked by index, with shared instances in the companion that are
 * passed as row-scoped button content.
 */
package app.ui.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Button content lambdas. */
class ActionButtonContent(private val index: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Any index other than 0 to 2, such as the fallback instance's 3, shows the Retry label.
        when (index) {
            0 -> { Text("Delete") }
            1 -> { Text("Cancel") }
            2 -> { Text("Retry") }
            else -> { Text("Retry") }
        }
    }

    companion object {
        val DELETE_BUTTON = ActionButtonContent(0)
        val CANCEL_BUTTON = ActionButtonContent(1)
        val RETRY_BUTTON = ActionButtonContent(2)
        val FALLBACK_RETRY_BUTTON = ActionButtonContent(3)
    }
}
