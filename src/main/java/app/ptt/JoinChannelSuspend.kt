/*
 * Joins a channel in a fixed order: check microphone permission, ask the repository to join, read
 * the access token, mark the channel active, then start playback, the capture callback, the
 * WebSocket connection and a foreground service. Each early failure sets a message and returns
 * before any later step runs.
 */
package app.ptt

import android.app.Application
import android.content.Intent
import android.util.Log
import com.lanberio.app.data.api.ACCESS_TOKEN_KEY
import com.lanberio.app.data.api.ApiConfig
import com.lanberio.app.data.api.tokenStore
import com.lanberio.app.data.model.PttChannel
import com.lanberio.app.data.repository.Result
import com.lanberio.app.service.PttService
import com.lanberio.app.ui.ptt.PttViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

suspend fun PttViewModel.JoinChannelSuspend(channel: PttChannel) {
    val application = getApplication<Application>()
    if (!audioManager.hasRecordPermission()) {
        _uiState.update { it.copy(message = "Microphone permission is required") }
        return
    }

    // Any result other than an error (including Loading) continues with the join
    if (repository.joinChannel(channel.id) is Result.Error) {
        _uiState.update { it.copy(message = "Failed to join channel") }
        return
    }

    // Takes the first value the token store emits; if the token is missing the join stops here,
    // even though the repository join has already succeeded.
    val token = application.tokenStore.data.map { it[ACCESS_TOKEN_KEY] }.first()
    if (token == null) {
        _uiState.update { it.copy(message = "Not authenticated") }
        return
    }

    _uiState.update {
        it.copy(
            activeChannelId = channel.id,
            activeChannelName = channel.name
        )
    }

    audioManager.initPlayback()
    audioManager.setOnAudioCaptured(::handleAudioCaptured)
    wsClient.connect(ApiConfig.pttUrl, channel.id, token)

    try {
        val serviceIntent = Intent(application, PttService::class.java).apply {
            putExtra("channelName", channel.name)
        }
        application.startForegroundService(serviceIntent)
    } catch (e: SecurityException) {
        Log.e("PttVM", "Failed to start PTT foreground service", e)
        _uiState.update { it.copy(message = "Cannot start PTT service — check permissions") }
    }
}
