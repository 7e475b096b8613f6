/*
 * Drains the view model's WebSocket event channel and folds each PTT event into the shared UI
 * state flow, while also starting or stopping recording on the audio manager and forwarding
 * received audio to the playback queue. The observer keeps no state of its own; everything it
 * changes lives on the view model. observeEvents runs until the event channel closes, so it has to
 * be launched in its own coroutine.
 */
package app.ptt

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.lanberio.app.data.ptt.PttEvent
import com.lanberio.app.data.ptt.PttParticipantInfo
import com.lanberio.app.ui.ptt.PttViewModel

import kotlinx.coroutines.flow.update

/**
 * Observes PTT WebSocket events and maps them to UI state updates.
 * Must be called from within a coroutine scope.
 */
class PttEventObserver(private val viewModel: PttViewModel) {

    suspend fun observeEvents() {
        Log.d("PttVM", "Starting WebSocket event observer")
        // Iterating the channel suspends between events and ends the loop only when the channel is
        // closed.
        for (event in viewModel.wsClient.events) {
            Log.d("PttVM", "Received event: ${event::class.simpleName}")
            when (event) {
                is PttEvent.Joined -> {
                    Log.d("PttVM", "Joined channel: ${event.channelId}, participants: ${event.participants.size}")
                    // update may rerun its lambda if the state changed concurrently, so each copy
                    // lambda here must stay free of side effects.
                    viewModel._uiState.update {
                        it.copy(
                            isConnected = true,
                            currentSpeaker = event.currentSpeaker,
                            participants = event.participants,
                            myUserId = event.userId
                        )
                    }
                }
                is PttEvent.FloorGranted -> {
                    Log.d("PttVM", "Floor granted to ${event.userName}")
                    viewModel._uiState.update {
                        it.copy(
                            isTalking = true,
                            currentSpeaker = PttParticipantInfo(event.userId, event.userName, true),
                            queuePosition = 0,
                            isInQueue = false
                        )
                    }
                    // Recording begins only once the server grants the floor, launched in the view
                    // model scope.
                    viewModel.audioManager.startRecording(viewModel.viewModelScope)
                }
                is PttEvent.FloorDenied -> {
                    // For example, queuePosition 2 with a speaker named "Host" yields "Queued #2 —
                    // Host is speaking"; a position of 0 or less drops the queue prefix, and a
                    // null speaker reads "Someone".
                    val who = if (event.queuePosition > 0)
                        "Queued #${event.queuePosition} — ${event.currentSpeaker?.userName ?: "Someone"} is speaking"
                    else "${event.currentSpeaker?.userName ?: "Someone"} is speaking"
                    viewModel._uiState.update {
                        it.copy(
                            isTalking = false,
                            queuePosition = event.queuePosition,
                            isInQueue = event.queuePosition > 0,
                            error = who
                        )
                    }
                }
                is PttEvent.FloorReleased -> {
                    // Resets the timer display to 0 elapsed and 60 remaining before the next turn,
                    // then stops recording.
                    viewModel._uiState.update { it.copy(isTalking = false, currentSpeaker = null, talkElapsed = 0, talkRemaining = 60) }
                    viewModel.audioManager.stopRecording()
                }
                is PttEvent.Speaking -> {
                    viewModel._uiState.update {
                        // Marks only the participant whose userId matches the speaker and clears
                        // the flag on everyone else.
                        it.copy(currentSpeaker = PttParticipantInfo(event.userId, event.userName, true),
                            participants = it.participants.map { p -> p.copy(isSpeaking = p.userId == event.userId) })
                    }
                }
                is PttEvent.TalkTimer -> {
                    viewModel._uiState.update { it.copy(talkElapsed = event.elapsed, talkRemaining = event.remaining) }
                }
                is PttEvent.QueueUpdate -> {
                    // Any queue update sets isInQueue to true, whatever the position value.
                    viewModel._uiState.update { it.copy(queuePosition = event.queuePosition, isInQueue = true) }
                }
                is PttEvent.QueueCancelled -> {
                    viewModel._uiState.update { it.copy(queuePosition = 0, isInQueue = false) }
                }
                is PttEvent.ParticipantJoined -> {
                    viewModel._uiState.update {
                        val updated = it.participants.toMutableList()
                        // Skips duplicates, so a repeated join for the same userId leaves the list
                        // unchanged.
                        if (updated.none { p -> p.userId == event.userId }) {
                            updated.add(PttParticipantInfo(event.userId, event.userName))
                        }
                        it.copy(participants = updated)
                    }
                }
                is PttEvent.ParticipantLeft -> {
                    viewModel._uiState.update {
                        it.copy(participants = it.participants.filter { p -> p.userId != event.userId })
                    }
                }
                is PttEvent.AudioReceived -> {
                    // trySend does not suspend; if the playback queue cannot take the chunk, the
                    // failed result is ignored and the chunk is not queued.
                    viewModel.audioPlaybackQueue.trySend(event.data)
                }
                is PttEvent.Error -> {
                    Log.e("PttVM", "PTT Error: ${event.message}")
                    viewModel._uiState.update { it.copy(error = event.message) }
                }
                is PttEvent.Disconnected -> {
                    viewModel._uiState.update {
                        it.copy(isConnected = false, isTalking = false,
                            currentSpeaker = null)
                    }
                    // Disconnect clears talking and speaker but leaves the participants and queue
                    // fields as they were.
                    viewModel.audioManager.stopRecording()
                }
            }
        }
    }
}
