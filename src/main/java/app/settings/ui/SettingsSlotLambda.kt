package app.settings.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

import com.lanberio.app.ui.settings.SettingsRow

/**
 * Slot content used in two places: [kind] 0 is the VoIP / phone entry of a settings group,
 * any other value is a top app bar action button. Both run [content] when clicked.
 */
fun SettingsSlotLambda(kind: Int, content: () -> Unit): @Composable Any?.() -> Unit = {
    when (kind) {
        // Both branches ignore the receiver. The row and the icon button each call content
        // directly on click, with no extra wrapping.
        0 -> SettingsRow(Icons.Filled.Phone, "VoIP / Phone", "SIP, 3CX, Twilio integration", content)
        else -> IconButton(onClick = content) { Icon(Icons.Default.Settings, null) }
    }
}
