/*
 * Renders a fixed "Retry" label at text size 12 with the shared label weight, run in a ButtonScope
 * receiver.
 */
package app.sip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.layout.ButtonScope
import app.ui.text.TextStyles
import app.ui.common.DimensionsKt

// Content object for retry button
object RetryButtonLabel {
    @Composable
    fun ButtonScope.Content() {
        Text("Retry", fontSize = DimensionsKt.textSize(12), fontWeight = TextStyles.labelWeight)
    }
}
