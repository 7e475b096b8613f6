/*
 * Supplies the fixed Retry label drawn inside a button's row content.
 */
package app.chat

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object RetryButtonContent {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("Retry")
    }
}
