/*
 * Supplies the icon and text for a voice note play toggle and swaps both on isPlaying. While
 * playing it shows Stop in Danger; otherwise it shows PlayArrow and "Play Voice Note" in Accent.
 * It fits any RowScope content slot, and the scope itself is not used.
 */
package app.ui.callout

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Stop

class VoiceNoteButton(
    val isPlaying: Boolean
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(
        buttonScope: RowScope
    ) {
        Icon(
            imageVector = if (isPlaying) Icons.Filled.Stop else Icons.Filled.PlayArrow,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = if (isPlaying) AppColors.Danger else AppColors.Accent
        )
        // A fixed 6dp gap separates the 18dp icon from the label in both states.
        Spacer(Modifier.width(6.dp))
        Text(
            text = if (isPlaying) "Stop" else "Play Voice Note",
            color = if (isPlaying) AppColors.Danger else AppColors.Accent,
            fontSize = 13.sp
        )
    }
}
