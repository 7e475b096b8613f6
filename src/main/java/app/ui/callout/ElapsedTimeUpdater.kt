/*
 * Runs until its coroutine is cancelled. It re-reads the callout on each tick, so a reloaded
 * callout's start time is picked up.
 */
package app.ui.callout

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

// Refreshes the elapsed-time label once per second.
internal suspend fun ElapsedTimeUpdater(
    state: MutableState<CalloutDetailUiState>,
    elapsedText: MutableState<String>,
) {
    while (true) {
        val callout = state.value.callout
        // Shows "0s" whenever formatElapsed returns null.
        elapsedText.value = formatElapsed(callout?.startedAt, completedAt = null) ?: "0s"
        delay(1000)
    }
}
