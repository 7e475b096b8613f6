/*
 * Handles both directions of push-to-talk audio: startRecording reads 20 ms PCM frames from the
 * microphone in an IO coroutine and passes copies to the callback set by setOnAudioCaptured, while
 * playAudio writes received PCM into one streaming AudioTrack. When no callback is set, captured
 * frames are dropped. release stops capture and frees the track; initPlayback or startPlayback
 * creates a new one afterwards.
 */
package com.lanberio.app.data.ptt

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import androidx.core.content.ContextCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Push-to-talk audio: 16 kHz mono 16-bit PCM, captured in 20 ms frames and played as it arrives. */
@Singleton
class PttAudioManager @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Created by initPlayback and shared by startPlayback and playAudio; while it is null,
     * playAudio drops its data.
     */
    private var audioTrack: AudioTrack? = null
    /**
     * Non-null while a capture loop runs; its isActive check blocks a second startRecording.
     */
    private var recordJob: Job? = null
    /**
     * Read on every frame, so replacing it during recording takes effect from the next frame.
     */
    private var onAudioCaptured: ((ByteArray) -> Unit)? = null

    fun hasRecordPermission(): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

    fun setOnAudioCaptured(callback: (ByteArray) -> Unit) {
        onAudioCaptured = callback
    }

    fun initPlayback() {
        // A second call keeps the existing track.
        if (audioTrack != null) return
        val minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // The buffer holds at least four frames: 640 × 4 = 2560 bytes, or 80 ms of audio, unless
        // the platform minimum is larger.
        audioTrack = AudioTrack.Builder()
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .build()
            )
            .setAudioFormat(
                AudioFormat.Builder()
                    .setSampleRate(SAMPLE_RATE)
                    .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                    .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                    .build()
            )
            .setBufferSizeInBytes(maxOf(minBuffer, FRAME_BYTES * 4))
            .setTransferMode(AudioTrack.MODE_STREAM)
            .build()
    }

    fun startPlayback() {
        initPlayback()
        audioTrack?.play()
    }

    fun playAudio(data: ByteArray) {
        val track = audioTrack ?: return
        // Starts a track that was never started or was stopped, so received audio plays without an
        // earlier startPlayback.
        if (track.playState != AudioTrack.PLAYSTATE_PLAYING) track.play()
        // In stream mode this write blocks until the data is queued in the track buffer.
        track.write(data, 0, data.size)
    }

    /** Captures from the microphone until [stopRecording], handing each frame to the capture callback. */
    @SuppressLint("MissingPermission")
    fun startRecording(scope: CoroutineScope) {
        // Returns silently without microphone permission or while a capture is already running.
        if (recordJob?.isActive == true || !hasRecordPermission()) return
        val minBuffer = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, FRAME_BYTES * 4)
        )
        // Started before the coroutine launches; stopping and releasing happen in the coroutine's
        // finally block.
        record.startRecording()
        recordJob = scope.launch(Dispatchers.IO) {
            val buffer = ByteArray(FRAME_BYTES)
            try {
                while (isActive) {
                    // Blocks the IO thread for up to one 640-byte frame; zero or negative results,
                    // which are error codes, are skipped.
                    val read = record.read(buffer, 0, buffer.size)
                    // copyOf gives each callback its own array, because buffer is overwritten by
                    // the next read.
                    if (read > 0) onAudioCaptured?.invoke(buffer.copyOf(read))
                }
            } finally {
                // Runs on cancellation too, so stopRecording frees the microphone.
                record.stop()
                record.release()
            }
        }
    }

    fun stopRecording() {
        // The loop sees the cancellation at its next isActive check, after the current read
        // returns, so the recorder is released a little later on the IO thread.
        recordJob?.cancel()
        recordJob = null
    }

    fun release() {
        stopRecording()
        // After this, playAudio drops data until initPlayback or startPlayback makes a new track.
        audioTrack?.release()
        audioTrack = null
    }

    private companion object {
        const val SAMPLE_RATE = 16000
        /**
         * 20 ms at 16 kHz is 16000 / 50 = 320 samples; at two bytes each that gives 640 bytes.
         */
        const val FRAME_BYTES = SAMPLE_RATE / 50 * 2
    }
}
