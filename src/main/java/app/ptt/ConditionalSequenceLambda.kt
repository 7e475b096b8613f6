/*
 * If the onStart flag is set, listens for taps on the pointer scope, calling onEnd when a press
 * begins and onComplete when it ends.
 */
package app.ptt

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class ConditionalSequenceLambda(
    private val onStart: Boolean,
    private val onEnd: () -> Unit,
    private val onComplete: () -> Unit
) {
    suspend operator fun invoke(
        scope: PointerInputScope
    ) {
        if (!onStart) return
        val onPress = ActionSequenceLambda(onEnd, onComplete)
        scope.detectTapGestures(onPress = { position -> onPress(this, position) })
    }
}
