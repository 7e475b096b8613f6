/*
 * Suspending job that plays one voice note through a MediaPlayer held in shared Compose state. It
 * frees any earlier player, downloads the audio to a local path through the view model, then
 * prepares and starts playback asynchronously. While a note is playing, playingNoteIdState holds
 * its id; a failed download or failed player setup shows a short toast instead.
 */
package app.ui.callout

import android.content.Context
import android.media.MediaPlayer
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.lanberio.app.data.model.CalloutNote
import com.lanberio.app.ui.callouts.CalloutDetailViewModel
import kotlinx.coroutines.CoroutineScope

class VoiceNotePlayJob(
    private val viewModel: CalloutDetailViewModel,
    private val note: CalloutNote,
    private val context: Context,
    private val playerState: MutableState<MediaPlayer?>,
    private val playingNoteIdState: MutableState<String?>
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Releasing and clearing the earlier player first means only one player is held, and the
        // UI shows nothing as playing during the download.
        playerState.value?.release()
        playerState.value = null
        playingNoteIdState.value = null
        // A null path counts as a failed download and leads to the toast in the else branch.
        val localPath = viewModel.downloadAudioFile(note.attachmentUrl)
        if (localPath != null) {
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(localPath)
                // prepareAsync returns at once, so playback begins only in this callback when
                // preparation finishes.
                mediaPlayer.setOnPreparedListener { mp ->
                    mp.start()
                }
                // On completion the held player is released and both states are cleared, returning
                // the note to the not-playing state.
                mediaPlayer.setOnCompletionListener {
                    playerState.value?.release()
                    playerState.value = null
                    playingNoteIdState.value = null
                }
                mediaPlayer.prepareAsync()
                // The player and note id are stored right after prepareAsync, so the note already
                // counts as playing while it is still being prepared.
                playerState.value = mediaPlayer
                playingNoteIdState.value = note.id
            } catch (exception: Exception) {
                // If setDataSource or prepareAsync throws, the new player is released and both
                // states stay null.
                mediaPlayer.release()
                Toast.makeText(context, "Failed to play voice note", Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(context, "Failed to download voice note", Toast.LENGTH_SHORT).show()
        }
    }
}
