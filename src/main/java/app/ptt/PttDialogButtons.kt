/*
 * Defines dialog buttons whose RowScope.Content extension draws each button's label, so a caller
 * renders the chosen constant inside a Row-scoped slot such as a button's content.
 */
package app.ptt

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

enum class PttDialogButtons {
    DELETE,
    CANCEL,
    DISCONNECT,
    CREATE,
    CANCEL_FALLBACK;

    @Composable
    fun RowScope.Content() {
        when (this@PttDialogButtons) {
            DELETE -> Text("Delete", color = Color.Red)
            CANCEL -> Text("Cancel")
            // Only DISCONNECT adds an 18dp icon and an 8dp gap before its label.
            DISCONNECT -> {
                Icon(androidx.compose.material.icons.Icons.Filled.LinkOff, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text("Disconnect", fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
            }
            CREATE -> Text("Create")
            // Same label as CANCEL; only the constant differs.
            CANCEL_FALLBACK -> Text("Cancel")
        }
    }
}
