/*
 * Refreshes the channel's messages every five seconds. Each success replaces the whole message
 * list, and a failure is ignored until the next round.
 */
package app.chat

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.chat.ChatViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class MessagePoller(
    private val viewModel: ChatViewModel,
    private val channelId: String
) {
    suspend fun run() {
        delay(5000)
        // Runs until the calling coroutine is cancelled, and each delay is a point where that
        // cancellation can take effect.
        while (true) {
            when (val result = viewModel.repository.getMessages(channelId)) {
                is Result.Success -> viewModel._uiState.update { it.copy(messages = result.data.messages) }
                else -> {}
            }
            delay(5000)
        }
    }
}
