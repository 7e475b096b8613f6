/*
 * Keeps one push-to-talk WebSocket session to a server channel and turns its traffic into PttEvent
 * values on a buffered channel. connect() builds the socket URL and opens the socket, sends a join
 * message once it opens, and arms a 15-second timer that the first text reply cancels. Text frames
 * are parsed by their "type" field into events, and binary frames are passed on as raw audio.
 * Closes and failures of the current socket lead to a retry after a growing delay, up to three
 * times, using the target stored by connect(). disconnect() clears that target, which also stops
 * any retry still pending.
 */
package com.lanberio.app.data.ptt

import android.util.Log
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import org.json.JSONObject
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

private const val TAG = "PttWebSocket"

@Singleton
class PttWebSocketClient @Inject constructor(private val okHttpClient: OkHttpClient) {
    /**
     * Socket of the latest connect(), or null after disconnect(); callbacks compare against it so
     * that events from a replaced socket are ignored.
     */
    private var webSocket: WebSocket? = null

    /**
     * Set true as soon as the socket opens, before the server has confirmed the join.
     */
    private val _isConnected = MutableStateFlow(false)
    val isConnected: StateFlow<Boolean> = _isConnected

    /** Channel for all PTT events. */
    val events = Channel<PttEvent>(Channel.BUFFERED)

    /**
     * Counts consecutive retries; reset to 0 by a "joined" reply, by disconnect(), and when the
     * cap is reached.
     */
    private var reconnectAttempts = 0
    private var joinTimer: Timer? = null
    /**
     * Target of the last connect(), used by retries; all three are null after disconnect().
     */
    private var lastServerUrl: String? = null
    private var lastChannelId: String? = null
    private var lastToken: String? = null

    /**
     * If no text reply arrives within 15 s of the join, the timer closes the socket, and onClosed
     * then schedules a retry, so a silent server is treated like a dropped connection.
     */
    private fun startJoinTimeout() {
        // Cancels any earlier timer first, so at most one join timeout is armed.
        cancelJoinTimeout()
        joinTimer =
                Timer().apply {
                    schedule(
                            object : TimerTask() {
                                override fun run() {
                                    Log.w(TAG, "Join timeout - server didn't respond in 15s, reconnecting")
                                    events.trySend(PttEvent.Error("Connection timeout - retrying..."))
                                    webSocket?.close(1000, "Join timeout")
                                }
                            },
                            15000L
                    )
                }
    }

    private fun cancelJoinTimeout() {
        joinTimer?.cancel()
        joinTimer = null
    }

    /**
     * Returns without retrying when disconnect() has cleared the stored target.
     */
    private fun attemptReconnect() {
        val url = lastServerUrl ?: return
        val channelId = lastChannelId ?: return
        val token = lastToken ?: return
        // After the third retry, the next failure gives up: it emits an error, schedules nothing
        // and resets the count so a later connect() starts from zero.
        if (reconnectAttempts >= 3) {
            Log.w(TAG, "Max reconnect attempts reached")
            events.trySend(PttEvent.Error("Unable to connect after multiple attempts"))
            reconnectAttempts = 0
            return
        }
        reconnectAttempts++
        val delayMs = reconnectAttempts * 2000L
        Log.d(TAG, "Reconnecting in ${delayMs}ms (attempt $reconnectAttempts)")
        Timer().schedule(
                object : TimerTask() {
                    override fun run() {
                        // Clearing lastChannelId is how disconnect() cancels a pending retry: a
                        // user disconnect between scheduling and firing turns this timer into a
                        // no-op. A connect to another target in between also makes it a no-op.
                        if (lastChannelId == channelId && lastServerUrl == url && lastToken == token) {
                            connect(url, channelId, token)
                        }
                    }
                },
                delayMs
        )
    }

    /** Connect to a PTT channel. */
    fun connect(serverUrl: String, channelId: String, token: String) {
        // Tears down any previous socket first, so only one connection is live. It also clears the
        // stored target and join timer, so this call re-stores them. The retry count is kept.
        val attempts = reconnectAttempts
        disconnect()
        reconnectAttempts = attempts

        // Store for reconnection
        lastServerUrl = serverUrl
        lastChannelId = channelId
        lastToken = token

        val wsUrl =
                serverUrl.replace("https://", "wss://").replace("http://", "ws://").trimEnd('/') +
                        "/ws-ptt/"

        Log.d(TAG, "Connecting to PTT WebSocket: $wsUrl (attempt ${reconnectAttempts + 1})")

        val request = Request.Builder().url(wsUrl).build()

        // Dedicated client: no read timeout, keep-alive pings every 20s
        val wsClient =
                OkHttpClient.Builder()
                        .readTimeout(0, TimeUnit.MILLISECONDS)
                        .pingInterval(20, TimeUnit.SECONDS)
                        .build()

        // The listener captures this call's channelId and token, so the join message always
        // matches the attempt that opened the socket.
        val listener =
                object : WebSocketListener() {
                    override fun onOpen(ws: WebSocket, response: Response) {
                        Log.d(TAG, "WebSocket connected, joining channel $channelId")
                        _isConnected.value = true
                        val joinMsg =
                                JSONObject().apply {
                                    put("type", "join")
                                    put("channelId", channelId)
                                    put("token", token)
                                }
                        ws.send(joinMsg.toString())
                        // The timeout is armed only after the join is sent; onMessage below
                        // cancels it.
                        startJoinTimeout()
                    }

                    override fun onMessage(ws: WebSocket, text: String) {
                        Log.d(TAG, "Received text message: ${text.take(200)}")
                        // Any text frame cancels the timeout, not only "joined", including a
                        // server "error" reply.
                        cancelJoinTimeout()
                        handleTextMessage(text)
                    }

                    // Binary frames are treated as audio and forwarded without any parsing.
                    override fun onMessage(ws: WebSocket, bytes: ByteString) {
                        val data = bytes.toByteArray()
                        events.trySend(PttEvent.AudioReceived(data))
                    }

                    override fun onClosing(ws: WebSocket, code: Int, reason: String) {
                        Log.d(TAG, "WebSocket closing: $code $reason")
                        // Answers the server's close with code 1000 to finish the closing
                        // handshake; onClosed follows.
                        ws.close(1000, null)
                    }

                    override fun onClosed(ws: WebSocket, code: Int, reason: String) {
                        Log.d(TAG, "WebSocket closed: $code $reason")
                        // Drops callbacks from a socket that has been replaced. After disconnect()
                        // the field is null, so the old socket still emits Disconnected, but
                        // attemptReconnect returns early because the target is cleared.
                        if (webSocket != null && ws !== webSocket) return
                        cancelJoinTimeout()
                        _isConnected.value = false
                        events.trySend(PttEvent.Disconnected)
                        attemptReconnect()
                    }

                    override fun onFailure(ws: WebSocket, t: Throwable, response: Response?) {
                        Log.e(TAG, "WebSocket failure", t)
                        if (webSocket != null && ws !== webSocket) return
                        cancelJoinTimeout()
                        _isConnected.value = false
                        // Failures emit Error before Disconnected, while a normal close emits only
                        // Disconnected.
                        events.trySend(PttEvent.Error(t.message ?: "Connection failed"))
                        events.trySend(PttEvent.Disconnected)
                        attemptReconnect()
                    }
                }

        // The field is set only after newWebSocket returns; the guards in onClosed and onFailure
        // compare against this instance.
        webSocket = wsClient.newWebSocket(request, listener)
    }

    /**
     * A missing required field makes getString or getInt throw, the catch below drops the whole
     * message, and no event is emitted; an unknown or absent "type" is silently ignored.
     */
    private fun handleTextMessage(text: String) {
        try {
            val json = JSONObject(text)
            when (json.optString("type")) {
                "joined" -> {
                    Log.d(TAG, "Processing 'joined' event")
                    // Reset reconnect counter on successful join
                    reconnectAttempts = 0
                    val participantsArr = json.optJSONArray("participants")
                    val participants = mutableListOf<PttParticipantInfo>()
                    // An absent "participants" array produces an empty list rather than an error.
                    if (participantsArr != null) {
                        for (i in 0 until participantsArr.length()) {
                            val p = participantsArr.getJSONObject(i)
                            participants.add(
                                    PttParticipantInfo(
                                            userId = p.getString("userId"),
                                            userName = p.getString("userName"),
                                            isSpeaking = p.optBoolean("isSpeaking", false)
                                    )
                            )
                        }
                    }
                    // No "currentSpeaker" object means nobody holds the floor, and speaker stays
                    // null.
                    val speakerObj = json.optJSONObject("currentSpeaker")
                    val speaker =
                            speakerObj?.let {
                                PttParticipantInfo(
                                        userId = it.getString("userId"),
                                        userName = it.getString("userName"),
                                        isSpeaking = true
                                )
                            }
                    // trySend never suspends the socket thread; it fails rather than waits if the
                    // buffer is full, and the result is only logged.
                    val result = events.trySend(
                            PttEvent.Joined(
                                    channelId = json.getString("channelId"),
                                    userId = json.getString("userId"),
                                    userName = json.getString("userName"),
                                    participants = participants,
                                    currentSpeaker = speaker
                            )
                    )
                    Log.d(TAG, "Joined event trySend success=${result.isSuccess}, participants=${participants.size}")
                }
                "participant_joined" ->
                        events.trySend(
                                PttEvent.ParticipantJoined(
                                        userId = json.getString("userId"),
                                        userName = json.getString("userName"),
                                        count = json.optInt("participantCount", 0)
                                )
                        )
                "participant_left" ->
                        events.trySend(
                                PttEvent.ParticipantLeft(
                                        userId = json.getString("userId"),
                                        userName = json.getString("userName"),
                                        count = json.optInt("participantCount", 0)
                                )
                        )
                "floor_granted" ->
                        events.trySend(
                                PttEvent.FloorGranted(
                                        userId = json.getString("userId"),
                                        userName = json.getString("userName"),
                                        fromQueue = json.optBoolean("fromQueue", false)
                                )
                        )
                "speaking" ->
                        events.trySend(
                                PttEvent.Speaking(
                                        userId = json.getString("userId"),
                                        userName = json.getString("userName")
                                )
                        )
                "floor_denied" -> {
                    // Same speaker parsing as in "joined"; null when the channel reports no
                    // current speaker.
                    val speakerObj = json.optJSONObject("currentSpeaker")
                    val speaker =
                            speakerObj?.let {
                                PttParticipantInfo(
                                        userId = it.getString("userId"),
                                        userName = it.getString("userName"),
                                        isSpeaking = true
                                )
                            }
                    events.trySend(
                            PttEvent.FloorDenied(
                                    reason = json.optString("reason", "Channel busy"),
                                    currentSpeaker = speaker,
                                    queuePosition = json.optInt("queuePosition", 0)
                            )
                    )
                }
                "queue_update" ->
                        events.trySend(
                                PttEvent.QueueUpdate(
                                        queuePosition = json.getInt("queuePosition"),
                                        queueSize = json.getInt("queueSize")
                                )
                        )
                "queue_cancelled" -> events.trySend(PttEvent.QueueCancelled)
                "talk_timer" ->
                        events.trySend(
                                PttEvent.TalkTimer(
                                        userId = json.getString("userId"),
                                        userName = json.optString("userName", ""),
                                        elapsed = json.getInt("elapsed"),
                                        remaining = json.getInt("remaining")
                                )
                        )
                "floor_released" -> events.trySend(PttEvent.FloorReleased)
                "error" -> {
                    val msg = json.optString("message", "Unknown error")
                    Log.e(TAG, "Server error: $msg")
                    events.trySend(PttEvent.Error(msg))
                }
            }
        } catch (e: Exception) {
            // Malformed JSON and missing required fields both end here and are only logged.
            Log.e(TAG, "Failed to parse PTT message", e)
        }
    }

    /** Request the floor (start talking). */
    fun requestFloor() {
        // Like the other control messages, this does nothing when there is no socket.
        send(JSONObject().put("type", "request_floor"))
    }

    /** Release the floor (stop talking). */
    fun releaseFloor() {
        send(JSONObject().put("type", "release_floor"))
    }

    /** Cancel queued floor request. */
    fun cancelQueue() {
        send(JSONObject().put("type", "cancel_queue"))
    }

    /** Send raw audio data as a binary frame. */
    fun sendAudio(data: ByteArray) {
        // Silently dropped when there is no current socket.
        webSocket?.send(data.toByteString())
    }

    /** Disconnect from the PTT channel. */
    fun disconnect() {
        // The target is cleared before the socket is closed, so the onClosed that follows cannot
        // schedule a retry, and any retry already pending sees the changed target and does
        // nothing.
        cancelJoinTimeout()
        reconnectAttempts = 0
        lastServerUrl = null
        lastChannelId = null
        lastToken = null
        // The socket is closed and then forgotten; its later onClosed sees a null field and passes
        // the stale-socket guard.
        webSocket?.close(1000, "User disconnected")
        webSocket = null
        _isConnected.value = false
    }

    /**
     * Serializes the object to a text frame; a no-op when there is no current socket.
     */
    private fun send(json: JSONObject) {
        webSocket?.send(json.toString())
    }
}
