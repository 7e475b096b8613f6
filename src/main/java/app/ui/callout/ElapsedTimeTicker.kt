package app.ui.callout

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Adds one to the elapsed seconds every second for as long as the timer is running
suspend fun ElapsedTimeTicker(isRunning: MutableState<Boolean>, elapsedSeconds: MutableState<Int>) {
    // Returns at once when not running; the loop checks again after each second, so stopping takes
    // effect within one tick.
    if (isRunning.value) {
        while (isRunning.value) {
            delay(1000L)
            elapsedSeconds.value++
        }
    }
}
