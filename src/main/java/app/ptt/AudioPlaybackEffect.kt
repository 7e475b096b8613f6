/*
 * Plays each item of the view model's playback queue in turn through its audio manager.
 */
package app.ptt

import com.lanberio.app.ui.ptt.PttViewModel

class AudioPlaybackEffect(
    private val model: PttViewModel
) {
    suspend fun run() {
        val audioData = model.audioPlaybackQueue
        for (i in audioData) {
            model.audioManager.playAudio(i)
        }
    }
}
