/*
 * Fetches the channel list from the view model's repository and writes the outcome into its shared
 * UI state. A loading flag is raised before the call and cleared afterwards.
 */
package app.chat

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.chat.ChatViewModel

import kotlinx.coroutines.flow.update

class ChannelsLoader(
    private val viewModel: ChatViewModel
) {
    suspend fun run() {
        // Clearing the old error here means a retry does not keep showing a stale failure while it
        // loads.
        viewModel._uiState.update { it.copy(isLoading = true, error = null) }
        when (val result = viewModel.repository.getChannels()) {
            is Result.Success -> viewModel._uiState.update { it.copy(isLoading = false, channels = result.data) }
            is Result.Error -> viewModel._uiState.update { it.copy(isLoading = false, error = result.message) }
            is Result.Loading -> { }
        }
    }
}
