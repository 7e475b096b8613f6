/*
 * Defines a sealed, closed set of channel events, so a `when` over `PttEvent` can cover every case
 * without an `else`: membership, floor grants, releases and denials, queue position, talk timer,
 * speaking and audio data, errors and disconnection.
 */
package com.lanberio.app.data.ptt

sealed class PttEvent {

    // Channel
    data class Joined(
        val channelId: String,
        val userId: String,
        val userName: String,
        val participants: List<PttParticipantInfo>,
        val currentSpeaker: PttParticipantInfo?
    ) : PttEvent()

    data class ParticipantJoined(val userId: String, val userName: String, val count: Int) : PttEvent()
    data class ParticipantLeft(val userId: String, val userName: String, val count: Int) : PttEvent()

    // Floor control
    data class FloorGranted(val userId: String, val userName: String, val fromQueue: Boolean = false) : PttEvent()
    data object FloorReleased : PttEvent()
    /**
     * When no position is supplied, `queuePosition` defaults to 0.
     */
    data class FloorDenied(
        val reason: String,
        val currentSpeaker: PttParticipantInfo?,
        val queuePosition: Int = 0
    ) : PttEvent()

    // Queue
    data class QueueUpdate(val queuePosition: Int, val queueSize: Int) : PttEvent()
    data object QueueCancelled : PttEvent()

    // Talk timer
    data class TalkTimer(val userId: String, val userName: String, val elapsed: Int, val remaining: Int) : PttEvent()

    // Audio
    data class Speaking(val userId: String, val userName: String) : PttEvent()
    /**
     * The generated `equals` and `hashCode` compare the array reference, not its bytes, so two
     * events holding equal audio are not equal.
     */
    data class AudioReceived(val data: ByteArray) : PttEvent()

    // Error
    data class Error(val message: String) : PttEvent()
    /**
     * As a `data object`, each of these carries no fields and exists as a single instance.
     */
    data object Disconnected : PttEvent()
}
