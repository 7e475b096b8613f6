/*
 * Provides row-scoped composable content that shows only the text "Go Back".
 */
package app.nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val GoBackButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Go Back")
}
