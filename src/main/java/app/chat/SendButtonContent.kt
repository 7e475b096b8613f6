/*
 * Draws the icon inside the message send button. Kind 0 shows a white 20 dp spinner while sending
 * and a white send icon otherwise. Any other kind shows a 22 dp stop icon in the error colour
 * while sending, and a microphone in the primary colour otherwise.
 */
package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Stop
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

@Composable
internal fun SendButtonContent(kind: Int, isSending: Boolean) {
    // MessageInputBar passes 0 here. Any other value selects the stop/microphone pair.
    if (kind == 0) {
        if (isSending) {
            androidx.compose.material3.CircularProgressIndicator(
                modifier = androidx.compose.ui.Modifier.size(20.dp),
                color = androidx.compose.ui.graphics.Color.White,
                strokeWidth = 2.dp
            )
        } else {
            androidx.compose.material3.Icon(
                imageVector = androidx.compose.material.icons.Icons.AutoMirrored.Filled.Send,
                contentDescription = "Send",
                tint = androidx.compose.ui.graphics.Color.White
            )
        }
    } else {
        androidx.compose.foundation.layout.Box(
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            androidx.compose.material3.Icon(
                imageVector = if (isSending) androidx.compose.material.icons.Icons.Filled.Stop else androidx.compose.material.icons.Icons.Filled.Mic,
                contentDescription = null,
                tint = if (isSending) theme.AppColors.Error else theme.AppColors.Primary,
                modifier = androidx.compose.ui.Modifier.size(22.dp)
            )
        }
    }
}
