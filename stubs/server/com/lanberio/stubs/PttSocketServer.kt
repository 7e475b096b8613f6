// Stand-in for the push-to-talk WebSocket server (path /ws-ptt/), written on a plain ServerSocket
// with the RFC 6455 handshake and framing. It speaks what PttWebSocketClient speaks: join with the
// login token, participant_joined/left, request_floor -> floor_granted (+ speaking to the others) or
// floor_denied with a queue place, queue_update/cancel_queue, release_floor -> floor_released and
// the next in the queue, talk_timer every second up to 60 s, and the speaker's binary audio frames
// relayed to the other members of the channel.
package com.lanberio.stubs

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.IOException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

/**
 * Accepts loopback connections on a daemon thread and gives each one its own thread, which runs
 * the handshake and then a frame loop that sends text to `onText` and binary to `relay`. The
 * `members` list and `floors` map are shared by all connection threads and by the single timer
 * thread, and every change to them runs under this server's monitor. Each channel's `Floor` holds
 * the current speaker, a first-come queue and the repeating timer task. `start` must run before
 * `port` or `url` is read.
 */
class PttSocketServer(private val backend: BackendStub) {
    private val talkLimit = 60
    private var server: ServerSocket? = null
    private val members = mutableListOf<Member>()
    private val floors = mutableMapOf<String, Floor>()
    private val ticks = Executors.newSingleThreadScheduledExecutor { Thread(it, "ptt-timer").apply { isDaemon = true } }
    val port: Int get() = server!!.localPort
    /** The value of the app's `lanberio.ptt.url` setting that reaches this server. */
    val url: String get() = "http://127.0.0.1:$port"

    inner class Member(val socket: Socket) {
        var userId = ""
        var userName = ""
        var channelId: String? = null
        val ref get() = json("userId" to userId, "userName" to userName)

        fun send(opcode: Int, payload: ByteArray) = synchronized(this) {
            val head = ByteArrayOutputStream().apply {
                write(0x80 or opcode)
                when {
                    payload.size < 126 -> write(payload.size)
                    payload.size < 65536 -> { write(126); write(payload.size shr 8); write(payload.size) }
                    else -> { write(127); repeat(8) { i -> write(if (i < 4) 0 else payload.size shr (8 * (7 - i))) } }
                }
            }
            try {
                socket.getOutputStream().apply { write(head.toByteArray() + payload); flush() }
            } catch (_: IOException) {
            }
        }

        fun send(vararg pairs: Pair<String, Any?>) = send(1, GSON.toJson(json(*pairs)).toByteArray())
    }

    class Floor {
        var speaker: PttSocketServer.Member? = null
        val queue = mutableListOf<PttSocketServer.Member>()
        var task: ScheduledFuture<*>? = null
    }

    fun start(port: Int = 0) {
        val socket = ServerSocket(port, 50, InetAddress.getLoopbackAddress())
        server = socket
        thread(isDaemon = true, name = "ptt-accept") {
            while (!socket.isClosed) {
                val client = try { socket.accept() } catch (_: IOException) { break }
                thread(isDaemon = true, name = "ptt-conn") { serve(Member(client)) }
            }
        }
    }

    fun stop() {
        server?.close()
        synchronized(this) { members.toList() }.forEach { it.socket.close() }
        ticks.shutdownNow()
    }

    /** How many members are on [channelId]'s socket now. */
    fun count(channelId: String): Int = synchronized(this) { members.count { it.channelId == channelId } }

    private fun serve(m: Member) {
        try {
            val input = DataInputStream(BufferedInputStream(m.socket.getInputStream()))
            if (!handshake(m, input)) return
            while (true) {
                val b0 = input.readUnsignedByte()
                val b1 = input.readUnsignedByte()
                var length = (b1 and 0x7f).toLong()
                // The FIN bit is never read and a continuation frame (opcode 0) falls through the
                // `when` below, so fragmented messages are dropped rather than reassembled as RFC
                // 6455 requires.
                if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
                // Unmasked client frames are accepted here, whereas RFC 6455 requires a server to
                // close the connection when a client frame arrives unmasked.
                val mask = if (b1 and 0x80 != 0) ByteArray(4).also(input::readFully) else null
                val data = ByteArray(length.toInt()).also(input::readFully)
                mask?.let { for (i in data.indices) data[i] = (data[i].toInt() xor it[i % 4].toInt()).toByte() }
                when (b0 and 0x0f) {
                    1 -> onText(m, String(data))
                    2 -> synchronized(this) { relay(m, data) }
                    8 -> { m.send(8, data.take(2).toByteArray()); break }
                    9 -> m.send(10, data)
                }
            }
        } catch (_: IOException) {
        } finally {
            synchronized(this) { leave(m) }
            m.socket.close()
        }
    }

    private fun handshake(m: Member, input: DataInputStream): Boolean {
        val head = StringBuilder()
        while (!head.endsWith("\r\n\r\n")) head.append(input.readUnsignedByte().toChar())
        val key = Regex("(?im)^Sec-WebSocket-Key:\\s*(\\S+)").find(head)?.groupValues?.get(1)
        val out = m.socket.getOutputStream()
        // Only the request path and `Sec-WebSocket-Key` are checked; the `Upgrade`, `Connection`
        // and `Sec-WebSocket-Version` headers that RFC 6455 requires are not.
        if (key == null || head.split(' ').getOrNull(1)?.trimEnd('/') != "/ws-ptt") {
            out.write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
            return false
        }
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        out.flush()
        return true
    }

    private fun onText(m: Member, text: String) {
        @Suppress("UNCHECKED_CAST") val msg = GSON.fromJson(text, Map::class.java) as Map<String, Any?>
        if (msg["type"] == "join") {
            val channelId = str(msg["channelId"])
            val (user, channel) = synchronized(backend) { backend.tokens[str(msg["token"])]?.let { backend.users.rows[it] } to backend.pttChannels.rows[channelId] }
            synchronized(this) {
                when {
                    user == null -> m.send("type" to "error", "message" to "Unauthorized")
                    channel == null -> m.send("type" to "error", "message" to "Channel not found")
                    else -> join(m, str(user["id"]), "${str(user["firstName"])} ${str(user["lastName"])}".trim(), channelId)
                }
            }
            return
        }
        synchronized(this) {
            val floor = floors[m.channelId ?: return] ?: return
            when (msg["type"]) {
                "request_floor" -> when {
                    floor.speaker == null -> grant(floor, m, false)
                    floor.speaker != m -> {
                        if (m !in floor.queue) floor.queue += m
                        m.send("type" to "floor_denied", "reason" to "Channel busy", "currentSpeaker" to floor.speaker!!.ref,
                            "queuePosition" to floor.queue.indexOf(m) + 1)
                    }
                }
                "release_floor" -> if (floor.speaker == m) release(floor)
                "cancel_queue" -> if (floor.queue.remove(m)) {
                    m.send("type" to "queue_cancelled")
                    queueUpdate(floor)
                }
            }
        }
    }

    private fun inChannel(channelId: String?) = members.filter { it.channelId == channelId }

    private fun join(m: Member, userId: String, userName: String, channelId: String) {
        leave(m)
        m.userId = userId
        m.userName = userName
        m.channelId = channelId
        members += m
        val floor = floors.getOrPut(channelId) { Floor() }
        val here = inChannel(channelId)
        m.send("type" to "joined", "channelId" to channelId, "userId" to userId, "userName" to userName,
            "participants" to here.map { it.ref + ("isSpeaking" to (it == floor.speaker)) }, "currentSpeaker" to floor.speaker?.ref)
        (here - m).forEach { it.send("type" to "participant_joined", "userId" to userId, "userName" to userName, "participantCount" to here.size) }
    }

    private fun leave(m: Member) {
        if (!members.remove(m)) return
        val floor = floors.getValue(m.channelId!!)
        if (floor.queue.remove(m)) queueUpdate(floor)
        if (floor.speaker == m) release(floor)
        val here = inChannel(m.channelId)
        here.forEach { it.send("type" to "participant_left", "userId" to m.userId, "userName" to m.userName, "participantCount" to here.size) }
        m.channelId = null
    }

    private fun grant(floor: Floor, m: Member, fromQueue: Boolean) {
        floor.speaker = m
        m.send("type" to "floor_granted", "userId" to m.userId, "userName" to m.userName, "fromQueue" to fromQueue)
        (inChannel(m.channelId) - m).forEach { it.send("type" to "speaking", "userId" to m.userId, "userName" to m.userName) }
        var elapsed = 0
        floor.task = ticks.scheduleAtFixedRate({
            synchronized(this) {
                if (floor.speaker != m) return@synchronized
                elapsed++
                inChannel(m.channelId).forEach { it.send("type" to "talk_timer", "userId" to m.userId, "userName" to m.userName, "elapsed" to elapsed, "remaining" to talkLimit - elapsed) }
                if (elapsed >= talkLimit) release(floor)
            }
        }, 1, 1, TimeUnit.SECONDS)
    }

    private fun release(floor: Floor) {
        val channelId = floor.speaker!!.channelId
        floor.task?.cancel(false)
        floor.speaker = null
        inChannel(channelId).forEach { it.send("type" to "floor_released") }
        if (floor.queue.isNotEmpty()) {
            grant(floor, floor.queue.removeAt(0), true)
            queueUpdate(floor)
        }
    }

    private fun queueUpdate(floor: Floor) =
        floor.queue.forEachIndexed { i, q -> q.send("type" to "queue_update", "queuePosition" to i + 1, "queueSize" to floor.queue.size) }

    private fun relay(m: Member, data: ByteArray) {
        if (m.channelId != null && floors[m.channelId]?.speaker == m) (inChannel(m.channelId) - m).forEach { it.send(2, data) }
    }
}
