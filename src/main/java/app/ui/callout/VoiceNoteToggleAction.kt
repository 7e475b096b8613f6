/*
 * Click handler that toggles playback of one voice note. If the shared playing id matches this
 * note, it stops and releases the held player and clears both states; otherwise it launches
 * VoiceNotePlayJob, which replaces whatever note was playing.
 */
package app.ui.callout

import android.content.Context
import android.media.MediaPlayer
import androidx.compose.runtime.MutableState
import com.lanberio.app.data.model.CalloutNote
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VoiceNoteToggleAction(
    private val note: CalloutNote,
    private val scope: CoroutineScope,
    private val playingNoteIdState: MutableState<String?>,
    private val playerState: MutableState<MediaPlayer?>,
    private val viewModel: CalloutDetailViewModel,
    private val context: Context,
): () -> Unit {
    override fun invoke() {
        if (playingNoteIdState.value == note.id) {
            playerState.value?.stop()
            playerState.value?.release()
            playerState.value = null
            playingNoteIdState.value = null
        } else {
            // Playback is launched in the given scope because the job suspends while downloading,
            // so invoke itself returns at once.
            scope.launch {
                VoiceNotePlayJob(viewModel, note, context, playerState, playingNoteIdState)(this)
            }
        }
    }
}
