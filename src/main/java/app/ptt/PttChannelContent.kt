/*
 * Draws one of three pieces of channel UI picked by `$variant` when invoked: 0 gives an icon whose
 * image and tint depend on whether anyone is active, 1 gives a participant count label, and any
 * other value gives a sentence naming the channel for a removal notice. The channel is captured at
 * construction and read on every call, so each invocation shows its fields as they are at that
 * moment.
 */
package app.ptt

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material.icons.filled.Radio
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanberio.app.data.model.PttChannel

class PttChannelContent(val channel: PttChannel, val `$variant`: Int) : (Any?, Any?) -> Any? {
  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    val content: @androidx.compose.runtime.Composable () -> Unit =
        when (`$variant`) {
          0 -> @androidx.compose.runtime.Composable
            { ->
            val hasActive: Boolean = channel.activeParticipants > 0
            Box(contentAlignment = Alignment.Center) {
              Icon(
                  imageVector =
                      if (hasActive) Icons.Filled.GraphicEq
                      else Icons.Filled.Radio,
                  contentDescription = null,
                  modifier = Modifier.size(24.dp),
                  tint =
                      if (hasActive) androidx.compose.ui.graphics.Color(0xFF22C55E)
                      else androidx.compose.ui.graphics.Color(0xFF6366F1))
            }
          }
          1 -> @androidx.compose.runtime.Composable
            { ->
            Text(
                text = "${channel.activeParticipants} online",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                color = androidx.compose.ui.graphics.Color(0xFF22C55E),
                fontSize = 11.sp,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            )
          }
          else -> @androidx.compose.runtime.Composable
            { ->
            Text(text = "This will remove \"${channel.name}\" for all members.")
          }
        }
    // Runs the selected composable body with the caller's composer and change flags.
    val body = content as (Composer, Int) -> Unit
    // p1 must be a Composer and p2 an Int, or the casts throw ClassCastException before anything
    // is drawn.
    body(p1 as Composer, p2 as Int)
    return Unit
  }
}
