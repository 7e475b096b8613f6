/*
 * Serves as a press handler that runs onStart when a press begins, suspends until release or
 * cancellation, then runs onEnd either way.
 */
package app.ptt

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset

class ActionSequenceLambda(
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit
) {
    suspend operator fun invoke(
        scope: PressGestureScope,
        position: Offset
    ) {
        onStart()
        scope.tryAwaitRelease()
        onEnd()
    }
}
