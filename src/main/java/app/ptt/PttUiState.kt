/*
 * Holds one immutable snapshot of the screen's state: loading and error, channels and the active
 * one, connection, speaker and participants, talk timing, queue place, create-dialog inputs and a
 * pending message.
 */
package app.ptt

import com.lanberio.app.data.ptt.PttParticipantInfo
import com.lanberio.app.data.model.PttChannel

data class PttUiState(
    val isLoading: Boolean,
    val error: String?,
    val channels: List<PttChannel>,
    val activeChannelId: String?,
    val activeChannelName: String?,
    val isConnected: Boolean,
    val isTalking: Boolean,
    val currentSpeaker: PttParticipantInfo?,
    val participants: List<PttParticipantInfo>,
    val myUserId: String?,
    val talkElapsed: Int,
    val talkRemaining: Int,
    val queuePosition: Int,
    val isInQueue: Boolean,
    val showCreateDialog: Boolean,
    val newChannelName: String,
    val newChannelDescription: String,
    val message: String?,
)
