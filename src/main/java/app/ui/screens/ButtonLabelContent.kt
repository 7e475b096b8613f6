/*
 * Composable button labels for use inside a row, each showing one Text; only the delete label is
 * tinted with the theme's error color.
 */
package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppColors

/**
 * Text contents for buttons.
 */
object ButtonLabelContent {
    @Composable
    fun RowScope.deleteLabel() {
        Text("Delete", color = AppColors.Error)
    }

    @Composable
    fun RowScope.cancelLabel() {
        Text("Cancel")
    }

    @Composable
    fun RowScope.retryButtonLabel() {
        Text("Retry")
    }

    /**
     * Shows the same text as retryButtonLabel.
     */
    @Composable
    fun RowScope.retryTextButtonLabel() {
        Text("Retry")
    }
}
