/*
 * Loads one page of a channel's messages. A null cursor starts fresh and replaces the list, while
 * a non-null cursor appends the next page after the current messages.
 */
package app.chat

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.chat.ChatViewModel

import kotlinx.coroutines.flow.update

class MessagesLoader(
    private val viewModel: ChatViewModel,
    private val channelId: String,
    private val cursor: String?
) {
    suspend fun run() {
        viewModel._uiState.update { it.copy(isLoadingMessages = true) }
        when (val result = viewModel.repository.getMessages(channelId, cursor)) {
            is Result.Success -> {
                val data = result.data
                // Merging keeps the first copy of each id, so overlapping pages do not duplicate
                // messages. A missing hasMore is treated as no further pages.
                viewModel._uiState.update { state ->
                    state.copy(
                        isLoadingMessages = false,
                        messages = if (cursor == null)
                            data.messages
                        else
                            (state.messages + data.messages).distinctBy { it.id },
                        hasMoreMessages = data.hasMore ?: false,
                        nextCursor = data.nextCursor
                    )
                }
            }
            is Result.Error -> {
                // An error only clears the flag, so the existing messages and cursor stay as they
                // were.
                viewModel._uiState.update { it.copy(isLoadingMessages = false) }
            }
            is Result.Loading -> { }
        }
    }
}
