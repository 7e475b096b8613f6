package app.chat

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Kind 0 is the send button for MessageInputBar; any other kind draws a single centred icon.
 */
@Composable
internal fun SendButtonContent(kind: Int, isSending: Boolean) {
    if (kind == 0) {
        // While sending, a 20dp spinner replaces the send icon, so the button keeps about the same
        // size.
        if (isSending) {
            androidx.compose.material3.CircularProgressIndicator(
                modifier = androidx.compose.ui.Modifier.size(20.dp),
                color = e0.v_2.e,
                strokeWidth = 2.dp
            )
        } else {
            androidx.compose.material3.Icon(
                imageVector = a.a_2.z(),
                contentDescription = "Send",
                tint = e0.v_2.e
            )
        }
    } else {
        androidx.compose.foundation.layout.Box(
            contentAlignment = androidx.compose.ui.Alignment.Center
        ) {
            // For non-zero kinds, isSending picks both the icon and the tint, with the error
            // colour while sending.
            androidx.compose.material3.Icon(
                imageVector = if (isSending) I.b_2.A() else a.a_2.u(),
                contentDescription = null,
                tint = if (isSending) app.ui.common.AppColors.Error else app.ui.common.AppColors.Primary,
                modifier = androidx.compose.ui.Modifier.size(22.dp)
            )
        }
    }
}
