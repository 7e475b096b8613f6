/*
 * Deletes a channel by id, then reloads the list on success; an error shows a fixed message rather
 * than the repository's own text.
 */
package app.ptt

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.ptt.PttViewModel
import kotlinx.coroutines.flow.update

suspend fun PttViewModel.DeleteChannelSuspend(channelId: String) {
    when (repository.deleteChannel(channelId)) {
        is Result.Success -> {
            _uiState.update { it.copy(message = "Channel deleted") }
            loadChannels()
        }
        is Result.Error -> {
            _uiState.update { it.copy(message = "Failed to delete channel") }
        }
        is Result.Loading -> {}
    }
}
