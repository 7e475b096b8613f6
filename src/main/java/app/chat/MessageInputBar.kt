/*
 * A message composer row with a multi-line text field and a round send button, raised above the
 * on-screen keyboard. Kind 0 draws the row directly. Any other kind wraps that same row in a
 * Surface with 2 dp tonal elevation by calling itself once with kind 0.
 */
package app.chat

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp

@Composable
fun MessageInputBar(
    kind: Int,
    text: String,
    onValueChange: (String) -> Unit,
    onSend: () -> Unit,
    isSending: Boolean
) {
    if (kind == 0) {
        // Sending is blocked for whitespace-only text and while a send is in flight. For example,
        // "  " with isSending = false still disables the button.
        val enabled = !text.isBlank() && !isSending
        androidx.compose.foundation.layout.Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp)
                .imePadding(),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        ) {
            androidx.compose.material3.OutlinedTextField(
                    value = text,
                    onValueChange = onValueChange,
                    modifier = Modifier
                        .weight(1f), shape = RoundedCornerShape(24.dp),
                placeholder = { Text("Type a message") },
                maxLines = 4,
                colors = androidx.compose.material3.OutlinedTextFieldDefaults.colors(unfocusedBorderColor = androidx.compose.ui.graphics.Color.LightGray
                )
            )
            androidx.compose.foundation.layout.Spacer(androidx.compose.ui.Modifier.width(8.dp))
            androidx.compose.material3.FilledIconButton(
                    onClick = onSend,
                    enabled = enabled, colors = androidx.compose.material3.IconButtonDefaults.filledIconButtonColors(containerColor = theme.AppColors.Primary
                )
            ) {
                // Kind 0 makes the button show a small spinner while sending, and the send icon
                // otherwise.
                SendButtonContent(0, isSending)
            }
        }
    } else {
        androidx.compose.material3.Surface(tonalElevation = 2.dp) {
            // The recursive call always passes 0, so it ends after one level whatever kind was
            // given.
            MessageInputBar(0, text, onValueChange, onSend, isSending)
        }
    }
}
