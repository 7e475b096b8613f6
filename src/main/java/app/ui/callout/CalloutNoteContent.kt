/*
 * Draws one visual for a callout note's type, chosen by kind: either a small tinted icon or a
 * short colored text label. Both branches uppercase the type with Locale.ROOT before matching.
 * That way "voice" and "Voice" hit the same case, and the result does not shift with the device
 * locale.
 */
package app.ui.callout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.automirrored.filled.Notes
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanberio.app.data.model.CalloutNote
import theme.AppColors
import java.util.Locale

class CalloutNoteContent(
    val note: CalloutNote,
    val kind: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // kind 0 draws the note type icon, any other kind the note type label
        when (this.kind) {
            0 -> {
                // The known types are VOICE and IMAGE. Anything else, including an empty type,
                // gets the generic notes icon.
                val type = note.type.uppercase(Locale.ROOT)
                Box(contentAlignment = Alignment.Center) {
                    Icon(
                        imageVector = when (type) {
                            "VOICE" -> Icons.Filled.Mic
                            "IMAGE" -> Icons.Filled.Image
                            else -> Icons.AutoMirrored.Filled.Notes
                        },
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = AppColors.NoteIconTint
                    )
                }
            }
            else -> {
                // The label shows the uppercased type, so "image" renders as "IMAGE" in the
                // Warning color. An unknown type renders its own text in Muted.
                Text(
                    text = note.type.uppercase(Locale.ROOT),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                    color = when (note.type.uppercase(Locale.ROOT)) {
                        "VOICE" -> AppColors.Accent
                        "IMAGE" -> AppColors.Warning
                        else -> AppColors.Muted
                    },
                    fontSize = 10.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium
                )
            }
        }
    }
}
