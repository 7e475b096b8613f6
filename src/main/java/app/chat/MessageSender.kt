/*
 * Sends one text message to a channel and marks the state as sending during the call. On success
 * it appends the returned message and clears the input box.
 */
package app.chat

import com.lanberio.app.data.model.ChatChannel
import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.chat.ChatViewModel

import kotlinx.coroutines.flow.update

class MessageSender(
    private val viewModel: ChatViewModel,
    private val content: String,
    private val channel: ChatChannel
) {
    suspend fun run() {
        viewModel._uiState.update { it.copy(isSending = true) }
        val body = mapOf(
            "content" to content,
            "messageType" to "TEXT"
        )
        when (val result = viewModel.repository.sendMessage(channel.id, body)) {
            is Result.Success -> {
                // The append is skipped if a message with the same id is already listed, for
                // example when a poll fetched it first, so it is never shown twice.
                viewModel._uiState.update { it ->
                    it.copy(
                        messages = if (it.messages.any { m -> m.id == result.data.id }) it.messages else it.messages + result.data,
                        messageText = "",
                        isSending = false
                    )
                }
            }
            is Result.Error -> {
                viewModel._uiState.update { it.copy(error = result.message, isSending = false) }
            }
            is Result.Loading -> { }
        }
    }
}
