/*
 * Routes one argument to a view-model action chosen by kind: 0 deletes a channel, 1 and 2 update
 * the new channel's name and description, and any other kind sends audio bytes.
 */
package app.ptt

import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.ui.ptt.PttViewModel

class PttActionHandler(
    private val model: PttViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The argument must have the type its kind expects; a null or mismatched value makes the cast
     * throw.
     */
    override fun invoke(audioData: Any?) {
        when (kind) {
            0 -> {
                val channel = audioData as PttChannel
                model.deleteChannel(channel.id)
            }
            1 -> {
                val name = audioData as String
                model.updateNewChannelName(name)
            }
            2 -> {
                val description = audioData as String
                model.updateNewChannelDescription(description)
            }
            else -> {
                val audio = audioData as ByteArray
                model.wsClient.sendAudio(audio)
            }
        }
    }
}
