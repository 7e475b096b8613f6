/*
 * Compose label lambdas that run in a button's RowScope and each render one fixed Text; only the
 * delete label is tinted with the error colour.
 */
package app.supplier.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import theme.AppColors

val deleteLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "Delete",
        color = AppColors.error,
    )
}

val cancelLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}

val retryLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Retry")
}

val retryFallbackLabel: @Composable RowScope.() -> Unit = {
    Text(text = "Retry")
}
