/*
 * Shows the state's pending message as a snackbar and then has the view model clear it, doing
 * nothing when the message is null. Because showSnackbar suspends until dismissal, the message is
 * cleared only after it leaves the screen.
 */
package app.ptt

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State
import com.lanberio.app.ui.ptt.PttViewModel

class SnackbarMessageEffect(
    private val uiState: State<PttUiState>,
    private val snackbarState: SnackbarHostState,
    private val model: PttViewModel
) {
    suspend fun run() {
        val message = uiState.value.message
        if (message != null) {
            snackbarState.showSnackbar(message)
            model.clearMessage()
        }
    }
}
