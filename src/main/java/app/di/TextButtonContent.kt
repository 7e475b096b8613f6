package app.di

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label content for the "Dismiss" and "Copy" text buttons. */
object TextButtonContent {
    @JvmField
    val dismissButton: @Composable RowScope.() -> Unit = { Text("Dismiss") }

    @JvmField
    val copyButton: @Composable RowScope.() -> Unit = { Text("Copy") }
}
