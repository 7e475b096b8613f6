/*
 * Renders the body of one chat message in one of two layouts, chosen by an integer mode. Mode 0
 * draws only the text, as a compact padded line. Any other mode stacks the optional text, one
 * tinted row per attachment showing its name and size, and a formatted timestamp. The message and
 * mode are fixed at construction, so each call to invoke draws the same content.
 */
package app.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lanberio.app.data.model.ChatMessage

import com.lanberio.app.ui.chat.formatTimestamp
import theme.AppColors

class MessageItemContent(
    private val message: ChatMessage, private val mode: Int
) {
    @Composable
    operator fun invoke() {
        // Any mode other than 0, including a negative one, falls through to the full layout.
        when (mode) {
            0 -> {
                // A null content still yields an empty Text, so the compact layout always takes up
                // a line.
                val content = message.content ?: ""
                Text(
                    text = content,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    color = AppColors.textPrimary,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            else -> {
val modifier = Modifier.padding(12.dp)
// Children are emitted in order: the text only when it is present, then each attachment after a 4
// dp gap, then a gap and the timestamp.
Column(
                modifier = modifier
            , content = {
                message.content?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
                message.attachments?.forEach { attachment ->
                    Spacer(modifier = Modifier.height(4.dp))
                    // The 0.08 alpha gives a faint background in the primary color behind each
                    // attachment row.
                    Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = AppColors.primary.copy(alpha = 0.08f),
                            content = {
            Row(
                                              verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier.fillMaxWidth(),
                            content = {
Icon(
                            Icons.Filled.AttachFile,
                            contentDescription = attachment.fileName ?: "File",
                            tint = AppColors.primary,
                            modifier = Modifier.size(16.dp)
                        )
val nameFontSize = 12.sp
val sizeFontSize = 12.sp
Column {
                            // A missing file name falls back to the same label the icon uses as
                            // its content description.
                            Text(
                                text = attachment.fileName ?: "File",
                                color = AppColors.textPrimary,
                            style = MaterialTheme.typography.bodySmall, fontSize = nameFontSize)
                            // The size line is left out when the size is unknown. Otherwise the
                            // value is divided by 1024 before the KB suffix is added.
                            if (attachment.fileSize != null) {
                                Text(
                                    text = "${attachment.fileSize / 1024} KB",
                                    color = AppColors.textSecondary
                                , style = MaterialTheme.typography.labelSmall, fontSize = sizeFontSize)
                            }
                        }
})
                            })

                }
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = formatTimestamp(message.createdAt ?: ""),
                    color = AppColors.textSecondary, fontSize = 10.sp)
            })
            }
        }
    }
}
