/*
 * Renders a PTT status strip from a captured PttUiState in one of three forms chosen by variant: a
 * connection indicator, a current-speaker line with a pulsing icon and talk timer, or a
 * queue-position line. Each body reads state when it runs, so every call shows the fields as they
 * stand at that moment. invoke passes p1 to the chosen body as the Composer and p2 as the change
 * flags, so both must carry those types.
 */
package app.ptt

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Queue
import androidx.compose.material.icons.filled.RecordVoiceOver
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Lambda-wrapped composable content.
 *
 * The selector `variant` picks the body; any captured locals travel as fields.
 */
class PttStatusContent(
    val state: PttUiState,
    val variant: Int
) : (Any?, Any?) -> Any? {

  override operator fun invoke(p1: Any?, p2: Any?): Any? {
    val content: @androidx.compose.runtime.Composable () -> Unit =
        when (variant) {
          0 -> @androidx.compose.runtime.Composable
            { ->
            Row(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically) {
                  // The 8 dp dot and the label below share one boolean test, so the dot colour and
                  // the text always switch together between the connected and connecting looks.
                  Box(
                      modifier =
                          Modifier.size(8.dp)
                              .clip(CircleShape)
                              .background(
                                  color =
                                      if (state.isConnected) androidx.compose.ui.graphics.Color(0xFF22C55E)
                                      else androidx.compose.ui.graphics.Color.Red))
                  Spacer(modifier = Modifier.width(8.dp))
                  Text(
                      text = if (state.isConnected) "Connected" else "Connecting...",
                      color =
                          if (state.isConnected) androidx.compose.ui.graphics.Color(0xFF22C55E)
                          else androidx.compose.ui.graphics.Color.Red,
                      fontSize = 13.sp,
                      fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                  )
                }
          }
          1 -> @androidx.compose.runtime.Composable
            { ->
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
              // The transition is remembered within this Row, so the pulse keeps running across
              // recompositions instead of restarting each time.
              val pulse = rememberInfiniteTransition(label = "pulse")
              // Alpha moves from 0.3 to 1 over 600 ms and then back again, so one full fade out
              // and in takes 1200 ms and repeats for as long as this variant is shown.
              val alpha =
                  pulse.animateFloat(
                      initialValue = 0.3f,
                      targetValue = 1f,
                      animationSpec = infiniteRepeatable(tween(600), RepeatMode.Reverse),
                      label = "alpha")
              // Only the icon's tint uses the animated alpha, and reading alpha.value here makes
              // this scope recompose on every frame of the pulse.
              Icon(
                  imageVector = Icons.Filled.RecordVoiceOver,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = androidx.compose.ui.graphics.Color(0xFFF59E0B).copy(alpha = alpha.value))
              Spacer(modifier = Modifier.width(8.dp))
              // weight(1f) lets the text column take the width left over in the Row after the icon
              // and spacer.
              Column(modifier = Modifier.weight(1f)) {
                // currentSpeaker must be non-null whenever this variant is shown; the !! throws
                // NullPointerException otherwise.
                Text(
                    text = "${state.currentSpeaker!!.userName} is speaking",
                    color = androidx.compose.ui.graphics.Color(0xFFF59E0B),
                    fontSize = 14.sp,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                )
                // The timer line appears only once some talk time has elapsed; at 0 it is hidden.
                if (state.talkElapsed > 0) {
                  // The total is elapsed plus remaining: with talkElapsed 5 and talkRemaining 25
                  // the line reads "5s / 30s".
                  val total = state.talkElapsed + state.talkRemaining
                  Text(
                      text = "${state.talkElapsed}s / ${total}s",
                      color = androidx.compose.ui.graphics.Color(0xFFF59E0B).copy(alpha = 0.7f),
                      fontSize = 12.sp)
                }
              }
            }
          }
          else -> @androidx.compose.runtime.Composable
            { ->
            Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
              Icon(
                  imageVector = Icons.Filled.Queue,
                  contentDescription = null,
                  modifier = Modifier.size(20.dp),
                  tint = androidx.compose.ui.graphics.Color(0xFF3B82F6))
              Spacer(modifier = Modifier.width(8.dp))
              // The position is inserted as it stands, so a queuePosition of 2 reads "Queued —
              // Position #2".
              Text(
                  text = "Queued — Position #${state.queuePosition}",
                  color = androidx.compose.ui.graphics.Color(0xFF3B82F6),
                  fontSize = 14.sp,
                  fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
              )
            }
          }
        }
    // Runs the selected composable body with the caller's composer and change flags.
    val body = content as (Composer, Int) -> Unit
    // A p1 that is not a Composer or a p2 that is not an Int makes the cast throw before anything
    // is drawn.
    body(p1 as Composer, p2 as Int)
    return Unit
  }
}
