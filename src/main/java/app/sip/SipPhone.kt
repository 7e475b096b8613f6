package app.sip

import android.media.AudioRecord
import android.media.AudioTrack
import java.io.ByteArrayOutputStream
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A SIP user agent over UDP: REGISTER with digest auth, one outgoing call (INVITE, ACK, BYE or
 * CANCEL) and G.711 RTP audio. The steps live in RegisterCoroutine, ReRegisterLoop,
 * SipListenerLoop, startCall, StopCallCoroutine and the Rtp* coroutines; this class holds the
 * session state and builds the messages they send.
 *
 * The registration transaction uses cseq, callId, tag and branch; the call uses inviteCallId,
 * inviteCseq, localTag and inviteBranch.
 */
class SipPhone(
    @JvmField val server: String,
    private val username: String,
    @JvmField val password: String,
    private val domain: String,
    @JvmField val port: Int,
    @JvmField val callbacks: (CallState) -> Unit,
    private val registrationCallback: (Boolean) -> Any?,
) {
    @JvmField val stateListener: (CallState) -> Unit = callbacks

    // Receives the finished call recording as WAV, with the call's start and answer times.
    var listener: ((ByteArray, Long, Long) -> Any?)? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val registered = AtomicBoolean(false)
    val connected = AtomicBoolean(false)
    @JvmField val running = AtomicBoolean(false)

    // Registration transaction
    var socket: DatagramSocket? = null
    private var serverAddress: InetAddress? = null
    private var localPort = 0
    private var tag = ""
    private var branch = ""
    var cseq = 1
    var callId: String? = null
    var registerCseq: Int
        get() = cseq
        set(value) { cseq = value }
    var registerBranch: String
        get() = branch
        set(value) { branch = value }
    var pendingRetries = 0
    private var lastResponse: String? = null

    // Call
    var localIp = ""
    var serverIp = ""
    var localUri = ""
    var inviteCallId: String? = null
    var inviteCseq = 1
    var inviteBranch = newBranch()
    var localTag: String? = null
    var remoteTag = ""
    var localRtpPort = 0
    var callStartTime = 0L
    var connectTimeMs = 0L
    var isCallEstablished = false
    var isRtpStarted = false
    var peerHold = false
    var ringing = false
    var inviteAccepted = false
    var proxyAuthSent = false
    val localHost: String get() = localIp

    // Media
    @JvmField var rtpSocket: DatagramSocket? = null
    @JvmField var audioRecord: AudioRecord? = null
    @JvmField var audioTrack: AudioTrack? = null
    @JvmField var muted = false
    @JvmField val recordStream = ByteArrayOutputStream()
    @JvmField val playbackStream = ByteArrayOutputStream()
    // G.711 mu-law segment of each (biased sample >> 7), i.e. the position of its highest set bit.
    @JvmField val ulawSegments = IntArray(256) { if (it == 0) 0 else 31 - Integer.numberOfLeadingZeros(it) }

    val registerCallback: (Boolean) -> Any? get() = registrationCallback
    val registrationHandler: (Boolean) -> Any? get() = registrationCallback

    /** Blocks until the first REGISTER succeeds or fails, then keeps the registration alive. */
    fun register() = RegisterCoroutine(this).run()

    /** Places a call; whatever is left of an earlier call's dialog is cleared first. */
    suspend fun startCall(number: String) {
        resetCall(this)
        running.set(true)
        inviteBranch = newBranch()
        startCall(this, number)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun stopCall() =
        withContext(Dispatchers.IO, StopCallCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    /** Ends media and the listener for good; a new SipPhone is needed afterwards. */
    fun shutdown() {
        running.set(false)
        registered.set(false)
        scope.cancel()
        socket?.close()
        stopMedia()
    }

    fun send(message: String) {
        val bytes = message.toByteArray()
        socket?.send(DatagramPacket(bytes, bytes.size, serverAddress ?: InetAddress.getByName(server), port))
    }

    fun sendSipMessage(message: String) = send(message)

    fun recordResponse(response: String) {
        lastResponse = response
    }

    fun trackResponse(response: String) = recordResponse(response)

    fun getLocalIpAddress(): String = DatagramSocket().use {
        it.connect(serverAddress ?: InetAddress.getByName(server), port)
        it.localAddress.hostAddress ?: "127.0.0.1"
    }

    fun findServerIp(): String = (serverAddress ?: InetAddress.getByName(server)).hostAddress ?: server

    /** REGISTER, with an Authorization header when a challenge is given; each one is a new transaction. */
    fun buildRequest(auth: DigestAuth?): String {
        if (localIp.isEmpty()) localIp = getLocalIpAddress()
        branch = newBranch()
        val uri = "sip:$domain"
        return "REGISTER $uri SIP/2.0\r\n" +
            "Via: SIP/2.0/UDP $localIp:$localPort;branch=$branch;rport\r\n" +
            "Max-Forwards: 70\r\n" +
            "From: <sip:$username@$domain>;tag=$tag\r\n" +
            "To: <sip:$username@$domain>\r\n" +
            "Call-ID: $callId\r\n" +
            "CSeq: $cseq REGISTER\r\n" +
            "Contact: <sip:$username@$localIp:$localPort>\r\n" +
            "Expires: 120\r\n" +
            (if (auth != null) authHeader(auth, "REGISTER", uri) else "") +
            "User-Agent: LANBERIO-Android\r\n" +
            "Content-Length: 0\r\n\r\n"
    }

    fun buildAuthRegister(auth: DigestAuth): String = buildRequest(auth)

    /** INVITE with a G.711 offer on localRtpPort. */
    fun buildInvite(number: String, auth: DigestAuth?): String {
        if (localTag == null) localTag = generateTag()
        val uri = "sip:$number@$domain"
        val sdp = "v=0\r\n" +
            "o=- $localRtpPort $inviteCseq IN IP4 $localIp\r\n" +
            "s=LANBERIO\r\n" +
            "c=IN IP4 $localIp\r\n" +
            "t=0 0\r\n" +
            "m=audio $localRtpPort RTP/AVP 0 8\r\n" +
            "a=rtpmap:0 PCMU/8000\r\n" +
            "a=rtpmap:8 PCMA/8000\r\n" +
            "a=sendrecv\r\n"
        return "INVITE $uri SIP/2.0\r\n" +
            "Via: SIP/2.0/UDP $localIp:$localPort;branch=$inviteBranch;rport\r\n" +
            "Max-Forwards: 70\r\n" +
            "From: <sip:$username@$domain>;tag=$localTag\r\n" +
            "To: <$uri>\r\n" +
            "Call-ID: $inviteCallId\r\n" +
            "CSeq: $inviteCseq INVITE\r\n" +
            "Contact: <sip:$username@$localIp:$localPort>\r\n" +
            (if (auth != null) authHeader(auth, "INVITE", uri) else "") +
            "User-Agent: LANBERIO-Android\r\n" +
            "Content-Type: application/sdp\r\n" +
            "Content-Length: ${sdp.toByteArray().size}\r\n\r\n" + sdp
    }

    fun buildInviteAuth(callId: String, auth: DigestAuth): String = buildInvite(localUri, auth)

    /**
     * ACK for the current INVITE: for a failure response it reuses the INVITE's branch and the To
     * tag of that response, for a 2xx it is a new transaction in the dialog.
     */
    fun buildAck(callId: String): String {
        if (inviteAccepted) return inDialogRequest("ACK", callId, inviteCseq, newBranch(), remoteTag)
        val toTag = Regex("tag=([^;\\s]+)").find(header(lastResponse ?: "", "To"))?.groupValues?.get(1) ?: ""
        return inDialogRequest("ACK", callId, inviteCseq, inviteBranch, toTag)
    }

    fun stopMedia() {
        running.set(false)
        audioRecord?.let {
            runCatching { it.stop() }
            it.release()
        }
        audioRecord = null
        audioTrack?.release()
        audioTrack = null
        rtpSocket?.close()
        rtpSocket = null
        val wav = mixdownWav()
        if (wav != null) listener?.invoke(wav, callStartTime, connectTimeMs)
    }

    /** Clears the per-call flags; the dialog identifiers stay until the call is torn down. */
    fun resetState() {
        connected.set(false)
        ringing = false
        inviteAccepted = false
        proxyAuthSent = false
        pendingRetries = 0
    }

    fun applySession(message: String?) {
        if (message != null) send(message)
    }

    private fun inDialogRequest(method: String, callId: String, seq: Int, viaBranch: String, toTag: String): String {
        val uri = "sip:$localUri@$domain"
        return "$method $uri SIP/2.0\r\n" +
            "Via: SIP/2.0/UDP $localIp:$localPort;branch=$viaBranch;rport\r\n" +
            "Max-Forwards: 70\r\n" +
            "From: <sip:$username@$domain>;tag=$localTag\r\n" +
            "To: <$uri>" + (if (toTag.isNotEmpty()) ";tag=$toTag" else "") + "\r\n" +
            "Call-ID: $callId\r\n" +
            "CSeq: $seq $method\r\n" +
            "Content-Length: 0\r\n\r\n"
    }

    private fun authHeader(auth: DigestAuth, method: String, uri: String): String {
        val ha1 = md5("$username:${auth.realm}:$password")
        val ha2 = md5("$method:$uri")
        val cnonce = Random.nextLong().toULong().toString(16)
        val response = if (auth.qop != null) md5("$ha1:${auth.nonce}:00000001:$cnonce:auth:$ha2")
        else md5("$ha1:${auth.nonce}:$ha2")
        return (if (auth.isProxy) "Proxy-Authorization" else "Authorization") +
            ": Digest username=\"$username\", realm=\"${auth.realm}\", nonce=\"${auth.nonce}\", uri=\"$uri\", " +
            "response=\"$response\", algorithm=MD5" +
            (if (auth.opaque != null) ", opaque=\"${auth.opaque}\"" else "") +
            (if (auth.qop != null) ", qop=auth, nc=00000001, cnonce=\"$cnonce\"" else "") + "\r\n"
    }

    /** The call's audio as 8 kHz mono 16-bit WAV, both directions mixed; null when nothing was captured. */
    private fun mixdownWav(): ByteArray? {
        val mic = synchronized(recordStream) { recordStream.toByteArray().also { recordStream.reset() } }
        val far = synchronized(playbackStream) { playbackStream.toByteArray().also { playbackStream.reset() } }
        val size = maxOf(mic.size, far.size) / 2 * 2
        if (size == 0) return null
        val a = ByteBuffer.wrap(mic).order(ByteOrder.LITTLE_ENDIAN)
        val b = ByteBuffer.wrap(far).order(ByteOrder.LITTLE_ENDIAN)
        val out = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
        out.put("RIFF".toByteArray()).putInt(36 + size).put("WAVE".toByteArray())
        out.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000)
            .putShort(2).putShort(16)
        out.put("data".toByteArray()).putInt(size)
        for (i in 0 until size step 2) {
            val s = (if (i + 1 < mic.size) a.getShort(i).toInt() else 0) + (if (i + 1 < far.size) b.getShort(i).toInt() else 0)
            out.putShort(s.coerceIn(-32768, 32767).toShort())
        }
        return out.array()
    }

    companion object {
        private fun md5(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

        fun generateCallId(): String = UUID.randomUUID().toString() + "@lanberio"

        fun generateTag(): String = Random.nextInt().toUInt().toString(16)

        fun generateTag(client: SipPhone): String = generateTag()

        fun newBranch(): String = "z9hG4bK" + UUID.randomUUID().toString().replace("-", "").take(16)

        fun generateBranch(client: SipPhone): String = newBranch()

        fun getDomain(client: SipPhone): String = client.domain

        fun getUsername(client: SipPhone): String = client.username

        fun getServerAddress(client: SipPhone): InetAddress? = client.serverAddress

        fun setServerAddress(client: SipPhone, address: InetAddress) {
            client.serverAddress = address
        }

        fun setSocket(client: SipPhone, socket: DatagramSocket) {
            client.socket = socket
        }

        fun getLocalPort(client: SipPhone): Int = client.localPort

        fun setLocalPort(client: SipPhone, port: Int) {
            client.localPort = port
        }

        fun setTag(client: SipPhone, tag: String) {
            client.tag = tag
        }

        fun setBranch(client: SipPhone, branch: String) {
            client.branch = branch
        }

        fun localTag(client: SipPhone): String = client.localTag ?: client.tag

        fun clearPendingResponse(client: SipPhone) {
            client.lastResponse = null
        }

        fun buildAuthRequest(client: SipPhone, auth: DigestAuth): String = client.buildRequest(auth)

        /** Starts re-registration and the listener that handles every later message. */
        fun startReRegisterLoop(client: SipPhone) {
            client.scope.launch { ReRegisterLoop(client).run(this) }
            client.scope.launch { SipListenerLoop(this, client).run() }
        }

        /** One datagram as text, or null on timeout or a closed socket. */
        fun receive(client: SipPhone): String? = try {
            val buffer = ByteArray(8192)
            val packet = DatagramPacket(buffer, buffer.size)
            client.socket!!.receive(packet)
            String(packet.data, 0, packet.length)
        } catch (e: Exception) {
            null
        }

        fun readMessage(client: SipPhone): String? = receive(client)

        /** The value of the first header with this name, or "" when there is none. */
        fun header(message: String, name: String): String =
            message.lines().firstOrNull { it.startsWith("$name:", ignoreCase = true) }
                ?.substringAfter(':')?.trim() ?: ""

        /** The status code of a response, e.g. 401 for "SIP/2.0 401 Unauthorized"; 0 for a request. */
        fun parseStatusCode(message: String): Int =
            if (message.startsWith("SIP/2.0")) message.lines().first().split(" ").getOrNull(1)?.toIntOrNull() ?: 0 else 0

        fun statusCode(message: String): Int = parseStatusCode(message)

        /** Reads realm, nonce, opaque, qop and algorithm from a message or a single challenge header. */
        fun parseChallenge(text: String, isProxy: Boolean = false): DigestAuth? {
            val line = text.lines().firstOrNull {
                it.startsWith(if (isProxy) "Proxy-Authenticate:" else "WWW-Authenticate:", ignoreCase = true)
            } ?: return null
            fun param(name: String) = Regex("$name=\"?([^\",]+)\"?").find(line)?.groupValues?.get(1)
            val realm = param("realm") ?: return null
            val nonce = param("nonce") ?: return null
            return DigestAuth(realm, nonce, param("opaque"), param("qop")?.let { "auth" }, param("algorithm"), isProxy)
        }

        fun wwwChallenge(message: String): DigestAuth? = parseChallenge(message)

        /** Clears the call's dialog so the listener drops any later response to it. */
        fun resetCall(phone: SipPhone) {
            phone.resetState()
            phone.inviteCallId = null
            phone.localTag = null
            phone.remoteTag = ""
        }

        /** BYE for an answered call, CANCEL for one still ringing, nothing when no call is up. */
        @JvmStatic
        fun buildSession(phone: SipPhone): String? {
            val callId = phone.inviteCallId ?: return null
            return if (phone.remoteTag.isNotEmpty()) {
                phone.inDialogRequest("BYE", callId, phone.inviteCseq + 1, newBranch(), phone.remoteTag)
            } else {
                phone.inDialogRequest("CANCEL", callId, phone.inviteCseq, phone.inviteBranch, "")
            }
        }

        @JvmStatic
        fun teardown(phone: SipPhone) {
            phone.stopMedia()
            resetCall(phone)
        }

        /** A 12-byte RTP header (version 2, payload type 0) followed by the payload. */
        @JvmStatic
        fun buildRtpPacket(phone: SipPhone, sequence: Int, timestamp: Long, ssrc: Int, payload: ByteArray): ByteArray =
            ByteBuffer.allocate(12 + payload.size)
                .put(0x80.toByte()).put(0)
                .putShort(sequence.toShort()).putInt(timestamp.toInt()).putInt(ssrc)
                .put(payload).array()

        /** G.711 mu-law bytes to 16-bit linear samples. */
        @JvmStatic
        fun decodeAudio(phone: SipPhone, payload: ByteArray): ShortArray = ShortArray(payload.size) {
            val u = payload[it].toInt().inv() and 0xFF
            val magnitude = (((u and 0x0F) shl 3) + 132 shl ((u shr 4) and 7)) - 132
            (if (u and 0x80 != 0) -magnitude else magnitude).toShort()
        }
    }
}
