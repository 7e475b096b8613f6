// Stand-in for the SIP server the phone talks to (UDP on 127.0.0.1): a registrar that challenges
// REGISTER with digest auth and accepts [user]/[password], and a far end that challenges INVITE the
// same way, answers it (100, 180, then 200 with SDP after answerDelayMs), echoes every RTP packet
// back to its sender, answers BYE/CANCEL/OPTIONS with 200 and can hang up itself (hangUp()).
// Numbers in [busy] are refused with 486. Point the backend's VoIP config at it: sipServer
// 127.0.0.1, sipPort = port, sipUsername/sipPassword = user/password.
// Run: java -cp <test classpath> com.lanberio.stubs.SipPeer [port] [user] [password]   (default 5060 1001 secret)
// Tests: val peer = SipPeer.start("1001", "secret"); peer.port ... peer.stop()
package com.lanberio.stubs

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketAddress
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

class SipPeer(@Volatile var user: String, @Volatile var password: String, port: Int = 0) {
    val realm = "lanberio.test"
    private val host = InetAddress.getLoopbackAddress()
    private val sip = DatagramSocket(port, host)
    private val rtp = DatagramSocket(0, host)
    private val nonces = mutableSetOf<String>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }
    val port: Int get() = sip.localPort
    @Volatile var answerDelayMs = 300L
    val busy = mutableSetOf<String>()

    /** What happened, for tests: each accepted REGISTER, each answered call's number, BYEs, echoed RTP. */
    val registrations = AtomicInteger()
    val rejectedRegistrations = AtomicInteger()
    val answered = CopyOnWriteArrayList<String>()
    val byes = AtomicInteger()
    val echoed = AtomicInteger()

    // The answered call, for hangUp(): the INVITE and where it came from.
    @Volatile private var dialog: Pair<String, SocketAddress>? = null
    private val tag = UUID.randomUUID().toString().take(8)

    fun start(): SipPeer = apply {
        thread(isDaemon = true, name = "sip-peer") {
            val buf = ByteArray(8192)
            while (!sip.isClosed) {
                val p = DatagramPacket(buf, buf.size)
                try { sip.receive(p) } catch (e: Exception) { break }
                handle(String(p.data, 0, p.length), p.socketAddress)
            }
        }
        thread(isDaemon = true, name = "sip-peer-rtp") {
            val buf = ByteArray(2048)
            while (!rtp.isClosed) {
                val p = DatagramPacket(buf, buf.size)
                try { rtp.receive(p); rtp.send(p); echoed.incrementAndGet() } catch (e: Exception) { if (rtp.isClosed) break }
            }
        }
    }

    fun stop() {
        timer.shutdownNow()
        sip.close()
        rtp.close()
    }

    /** Ends the answered call from this side with a BYE. */
    fun hangUp() {
        val (invite, from) = dialog ?: return
        dialog = null
        val target = Regex("<(sip:[^>]+)>").find(header(invite, "Contact"))?.groupValues?.get(1) ?: header(invite, "From")
        send("BYE $target SIP/2.0\r\nVia: SIP/2.0/UDP ${host.hostAddress}:$port;branch=z9hG4bK${UUID.randomUUID().toString().take(12)}\r\n" +
            "From: ${header(invite, "To")};tag=$tag\r\nTo: ${header(invite, "From")}\r\nCall-ID: ${header(invite, "Call-ID")}\r\n" +
            "CSeq: 1 BYE\r\nMax-Forwards: 70\r\nContent-Length: 0\r\n\r\n", from)
    }

    private fun handle(msg: String, from: SocketAddress) {
        val method = msg.substringBefore(' ')
        when (method) {
            "REGISTER" -> when (authorized(msg, method)) {
                null -> reply(msg, from, "401 Unauthorized", challenge())
                true -> { registrations.incrementAndGet(); reply(msg, from, "200 OK", "Contact: ${header(msg, "Contact")};expires=120\r\n") }
                false -> { rejectedRegistrations.incrementAndGet(); reply(msg, from, "403 Forbidden") }
            }
            "INVITE" -> {
                val number = Regex("^INVITE sip:([^@ ]+)").find(msg)?.groupValues?.get(1) ?: ""
                when (authorized(msg, method)) {
                    null -> reply(msg, from, "401 Unauthorized", challenge(), toTag = true)
                    false -> reply(msg, from, "403 Forbidden", toTag = true)
                    true -> if (number in busy) reply(msg, from, "486 Busy Here", toTag = true) else {
                        reply(msg, from, "100 Trying")
                        reply(msg, from, "180 Ringing", toTag = true)
                        timer.schedule({
                            val sdp = "v=0\r\no=- 1 1 IN IP4 ${host.hostAddress}\r\ns=SipPeer\r\nc=IN IP4 ${host.hostAddress}\r\nt=0 0\r\n" +
                                "m=audio ${rtp.localPort} RTP/AVP 0\r\na=rtpmap:0 PCMU/8000\r\n"
                            dialog = msg to from
                            answered += number
                            // This 200 OK is sent once. RFC 3261 has a callee over UDP resend its
                            // 2xx until the ACK arrives, and this stub never resends it.
                            reply(msg, from, "200 OK", "Contact: <sip:$number@${host.hostAddress}:$port>\r\nContent-Type: application/sdp\r\n", sdp, toTag = true)
                        }, answerDelayMs, TimeUnit.MILLISECONDS)
                    }
                }
            }
            "BYE", "CANCEL" -> {
                if (method == "BYE") byes.incrementAndGet()
                dialog = null
                // CANCEL only gets a 200 OK here. Under RFC 3261 the callee also ends the pending
                // INVITE with 487 Request Terminated, which this stub never sends. An answer
                // already scheduled on the timer still goes out and sets the dialog again.
                reply(msg, from, "200 OK", toTag = true)
            }
            "OPTIONS" -> reply(msg, from, "200 OK", toTag = true)
            // ACK and responses (to our BYE) need no answer.
        }
    }

    private fun challenge(): String {
        val nonce = UUID.randomUUID().toString().replace("-", "")
        synchronized(nonces) { nonces += nonce }
        return "WWW-Authenticate: Digest realm=\"$realm\", nonce=\"$nonce\", qop=\"auth\", algorithm=MD5\r\n"
    }

    /** null without credentials; otherwise whether the digest matches user/password and a nonce we gave. */
    private fun authorized(msg: String, method: String): Boolean? {
        val auth = header(msg, "Authorization").ifEmpty { return null }
        fun p(name: String) = Regex("[ ,]$name=\"?([^\",]+)\"?").find(" " + auth.removePrefix("Digest"))?.groupValues?.get(1) ?: ""
        val ha1 = md5("${p("username")}:$realm:$password")
        val ha2 = md5("$method:${p("uri")}")
        val expected = if (p("qop").isNotEmpty()) md5("$ha1:${p("nonce")}:${p("nc")}:${p("cnonce")}:${p("qop")}:$ha2") else md5("$ha1:${p("nonce")}:$ha2")
        return p("username") == user && synchronized(nonces) { p("nonce") in nonces } && p("response") == expected
    }

    private fun reply(req: String, to: SocketAddress, status: String, extra: String = "", body: String = "", toTag: Boolean = false) {
        val toHeader = header(req, "To") + if (toTag && !header(req, "To").contains("tag=")) ";tag=$tag" else ""
        send("SIP/2.0 $status\r\nVia: ${header(req, "Via")}\r\nFrom: ${header(req, "From")}\r\nTo: $toHeader\r\n" +
            "Call-ID: ${header(req, "Call-ID")}\r\nCSeq: ${header(req, "CSeq")}\r\n$extra" +
            "Content-Length: ${body.toByteArray().size}\r\n\r\n$body", to)
    }

    private fun send(text: String, to: SocketAddress) {
        val bytes = text.toByteArray()
        synchronized(sip) { if (!sip.isClosed) sip.send(DatagramPacket(bytes, bytes.size, to)) }
    }

    companion object {
        /** A started peer on 127.0.0.1:[port] (0 = a free port). */
        fun start(user: String, password: String, port: Int = 0): SipPeer = SipPeer(user, password, port).start()

        fun header(msg: String, name: String): String =
            msg.lines().firstOrNull { it.startsWith("$name:", ignoreCase = true) }?.substringAfter(':')?.trim() ?: ""

        fun md5(text: String): String = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        @JvmStatic
        fun main(args: Array<String>) {
            val peer = start(args.getOrElse(1) { "1001" }, args.getOrElse(2) { "secret" }, args.getOrNull(0)?.toInt() ?: 5060)
            println("SIP peer stand-in on 127.0.0.1:${peer.port} (user ${peer.user} / ${peer.password})")
            Thread.currentThread().join()
        }
    }
}
