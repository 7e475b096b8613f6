/*
 * Sends a create request with the given name and the UI-state description; success closes the
 * dialog, clears both inputs and reloads channels, while an error only shows its message.
 */
package app.ptt

import com.lanberio.app.data.repository.Result
import com.lanberio.app.ui.ptt.PttViewModel
import kotlinx.coroutines.flow.update

suspend fun PttViewModel.CreateChannelSuspend(channelName: String) {
    // Whitespace-only text trims to empty and is sent as null.
    val desc = _uiState.value.newChannelDescription.trim().ifBlank { null }
    when (val result = repository.createChannel(channelName, desc)) {
        is Result.Success -> {
            _uiState.update {
                it.copy(
                    showCreateDialog = false,
                    newChannelName = "",
                    newChannelDescription = "",
                    message = "Channel created"
                )
            }
            loadChannels()
        }
        is Result.Error -> {
            _uiState.update { it.copy(message = result.message) }
        }
        is Result.Loading -> {}
    }
}
