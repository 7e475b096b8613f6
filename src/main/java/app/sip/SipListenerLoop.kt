/*
 * Reads SIP messages from the phone in a loop and answers each by its start line: BYE and OPTIONS
 * get a 200 OK, incoming INVITEs get 486 Busy Here, and responses drive the outgoing call and
 * re-registration. Responses are sorted first by the method in their CSeq header, then by status
 * code. They update state shared on the SipPhone, such as inviteAccepted, proxyAuthSent, the CSeq
 * counters, branches and the registered and connected flags. Call progress is reported through
 * phone.callbacks and registration through phone.registrationHandler.
 */
package app.sip

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SipListenerLoop(
    private val scope: CoroutineScope,
    private val phone: SipPhone
) {

    // CSeq of the last REGISTER sent with credentials from this loop; -1 until one is sent.
    private var registerAuthCseq = -1L

    /**
     * Blocks the caller until the scope stops being active; messages are handled one at a time, so
     * a slow handler delays every later message.
     */
    fun run() {

        Log.d("NativeSipPhone", "SIP listener started")

        while (scope.isActive) {

            // A null read restarts the loop at once, so the scope's active state is checked again
            // before the next read.
            val msgText = SipPhone.readMessage(phone) ?: continue

            Log.d("NativeSipPhone", "SIP listener got: ${msgText.lines().first()}")

            if (msgText.startsWith("BYE")) {

                Log.d("NativeSipPhone", "Received BYE")

                // The connected flag is cleared and media is stopped before answering; resetCall
                // runs after the reply, and listeners hear ENDED last.
                phone.connected.set(false)
                phone.stopMedia()

                val view = SipPhone.header(msgText, "Via")
                val to = SipPhone.header(msgText, "To")
                val from = SipPhone.header(msgText, "From")
                val callId = SipPhone.header(msgText, "Call-ID")
                val cseq = SipPhone.header(msgText, "CSeq")

                // The 200 OK echoes the request's Via, From, To, Call-ID and CSeq unchanged, which
                // lets the peer match it to its BYE; no body is sent.
                val ok = "SIP/2.0 200 OK" +
                        "\r\nVia: $view" +
                        "\r\nFrom: $from" +
                        "\r\nTo: $to" +
                        "\r\nCall-ID: $callId" +
                        "\r\nCSeq: $cseq" +
                        "\r\nContent-Length: 0\r\n\r\n"

                phone.send(ok)
                SipPhone.resetCall(phone)
                phone.callbacks(CallState.ENDED)

                continue
            }

            if (msgText.startsWith("OPTIONS")) {

                val via = SipPhone.header(msgText, "Via")
                val to = SipPhone.header(msgText, "To")
                val from = SipPhone.header(msgText, "From")
                val callId = SipPhone.header(msgText, "Call-ID")
                val cseq = SipPhone.header(msgText, "CSeq")

                // This is the same echoed-header reply as for BYE, but no call state is touched,
                // so an OPTIONS request never affects a call.
                val ok = "SIP/2.0 200 OK" +
                        "\r\nVia: $via" +
                        "\r\nFrom: $from" +
                        "\r\nTo: $to" +
                        "\r\nCall-ID: $callId" +
                        "\r\nCSeq: $cseq" +
                        "\r\nContent-Length: 0\r\n\r\n"

                phone.send(ok)

                continue
            }

            if (msgText.startsWith("SIP/2.0")) {

                val code = SipPhone.statusCode(msgText)
                val cseqHeader = SipPhone.header(msgText, "CSeq")
                // Takes the first run of digits from the CSeq value, e.g. "2 INVITE" gives 2; a
                // missing or unreadable number gives 0, which later counts as stale whenever
                // inviteCseq is above 0.
                val responseCseq = Regex("(\\d+)").find(cseqHeader.trim())
                    ?.groupValues?.get(1)?.toIntOrNull() ?: 0

                Log.d("NativeSipPhone", "handleSipResponse: status=$code, cseq=$responseCseq (current=${phone.inviteCseq}), method=${cseqHeader.trim()}")

                phone.trackResponse(msgText)

                // --- REGISTER re-registration responses (200 OK or 401 challenge) ---
                if (cseqHeader.contains("REGISTER", ignoreCase = true)) {
                    // A REGISTER response is handled here and never reaches the INVITE logic;
                    // codes other than 200, 401 and 400 to 699, such as 1xx, are only tracked and
                    // skipped.
                    when {
                        code == 200 -> {
                            phone.registered.set(true)
                            phone.registrationHandler(true)
                            Log.d("NativeSipPhone", "REGISTER 200 OK")
                        }
                        code == 401 -> {
                            val challenge = SipPhone.wwwChallenge(msgText)
                            // A 401 whose CSeq equals the one stored when credentials were last
                            // sent means those credentials failed. For example, a challenge at
                            // CSeq 5 leads to an authenticated REGISTER at 6, and a second 401 for
                            // 6 marks the phone unregistered rather than being answered again.
                            if (responseCseq.toLong() == registerAuthCseq) {
                                Log.w("NativeSipPhone", "Authenticated re-REGISTER rejected with 401")
                                phone.registered.set(false)
                                phone.registrationHandler(false)
                            } else if (challenge != null) {
                                // A new CSeq and branch make the authenticated REGISTER a fresh
                                // transaction, and the retry counter is reset for it.
                                phone.registerCseq++
                                phone.registerBranch = SipPhone.newBranch()
                                phone.pendingRetries = 0
                                val authRegister = phone.buildAuthRegister(challenge)
                                Log.d("NativeSipPhone", "Sending authenticated re-REGISTER (registerCseq=${phone.registerCseq})")
                                registerAuthCseq = phone.registerCseq.toLong()
                                phone.send(authRegister)
                            } else {
                                Log.w("NativeSipPhone", "Re-registration 401 but no WWW-Authenticate header")
                            }
                        }
                        code in 400..699 -> {
                            Log.w("NativeSipPhone", "Re-registration failed with status $code")
                            phone.registered.set(false)
                            phone.registrationHandler(false)
                        }
                    }
                    continue
                }

                // Non-REGISTER responses matter only while an outgoing call has a Call-ID; without
                // one, they are dropped after trackResponse.
                if (phone.inviteCallId == null) {
                    continue
                }

                val callId = phone.inviteCallId!!

                when {

                    // --- Provisional responses (100, 180, 183) ---
                    code == 100 -> {
                        Log.d("NativeSipPhone", "100 Trying (CSeq $responseCseq)")
                        continue
                    }

                    code == 180 || code == 183 -> {
                        Log.d("NativeSipPhone", "$code Ringing (CSeq $responseCseq)")
                        phone.ringing = true
                        phone.callbacks(CallState.RINGING)
                        continue
                    }

                    // --- Final: 200 OK dispatch by CSeq method ---
                    code == 200 -> {
                        when {
                            cseqHeader.contains("INVITE", ignoreCase = true) -> {
                                // inviteAccepted separates the first 200 OK for the INVITE from
                                // retransmissions: only the first sets up the call, and later ones
                                // just get another ACK.
                                if (!phone.inviteAccepted) {
                                    phone.inviteAccepted = true
                                    val toLine = msgText.lines().firstOrNull { it.startsWith("To:", ignoreCase = true) }
                                    // The remote tag comes from the first line starting with To:,
                                    // e.g. a line ending in ;tag=a1b2 gives a1b2; with no tag, it
                                    // becomes an empty string.
                                    phone.remoteTag = toLine?.let { line ->
                                        Regex("tag=([^;\\s]+)").find(line)?.groupValues?.get(1)
                                    } ?: ""
                                    val ack = phone.buildAck(callId)
                                    phone.send(ack)
                                    phone.connectTimeMs = System.currentTimeMillis()
                                    phone.callbacks(CallState.CONNECTED)
                                    phone.connected.set(true)
                                    // The SDP body starts after the first blank line, with the
                                    // four CRLF CRLF characters skipped; without a blank line,
                                    // sdpBody is null and no media is started.
                                    val bodyStart = msgText.indexOf("\r\n\r\n")
                                    val sdpBody = if (bodyStart >= 0) msgText.substring(bodyStart + 4) else null

                                    val mLine = sdpBody?.lines()?.firstOrNull {
                                        it.startsWith("m=audio")
                                    }
                                    // The port is the second space-separated field of the first
                                    // m=audio line, e.g. "m=audio 40000 RTP/AVP 0" gives 40000; a
                                    // missing line or non-numeric field leaves it null, and the
                                    // call stays connected without media coroutines.
                                    val remotePort = mLine?.split(" ")?.getOrNull(1)?.toIntOrNull()

                                    if (remotePort != null) {
                                        val cLine = sdpBody?.lines()?.firstOrNull {
                                            it.startsWith("c=IN IP4")
                                        }

                                        // The host is the last field of the first c=IN IP4 line;
                                        // with no such line, the phone's own localHost is used.
                                        val remoteHost = cLine?.split(" ")?.last()
                                            ?: phone.localHost

                                        // Three coroutines are launched on the phone's scope, the
                                        // first on Dispatchers.IO; all except RunOnIoCoroutine
                                        // receive the remote host and port.
                                        phone.scope.launch(Dispatchers.IO, block = NatHolePunchCoroutine(phone, remoteHost, remotePort, null) as suspend CoroutineScope.() -> Unit)
                                        phone.scope.launch { RunOnIoCoroutine(phone).run() }
                                        phone.scope.launch { RunOnIoWithArgsCoroutine(phone, remoteHost, remotePort).run() }
                                    }
                                    Log.d("NativeSipPhone", "Call connected to $callId")
                                } else {
                                    Log.d("NativeSipPhone", "INVITE 200 retransmit — re-sending ACK")
                                    phone.send(phone.buildAck(callId))
                                }
                            }
                            cseqHeader.contains("BYE", ignoreCase = true) -> {
                                Log.d("NativeSipPhone", "BYE 200 OK — call ended cleanly")
                            }
                        }
                    }

                    // --- 407 Proxy Authentication Required ---
                    // Only the first 407 is answered; duplicates would bump CSeq twice.
                    code == 407 && !phone.proxyAuthSent -> {
                        // The flag is set before the header is checked, so even a 407 without a
                        // challenge stops later 407s from being answered.
                        phone.proxyAuthSent = true
                        val proxyChallenge = msgText.lines()
                            .firstOrNull { it.startsWith("Proxy-Authenticate:", ignoreCase = true) }
                            ?.let { SipPhone.parseChallenge(it, isProxy = true) }
                        if (proxyChallenge != null) {
                            // The 407 is ACKed first, and then inviteCseq goes up, e.g. from 1 to
                            // 2, with a new branch, so error responses still carrying CSeq 1 are
                            // later ignored as stale.
                            val ack = phone.buildAck(callId)
                            phone.send(ack)
                            phone.inviteCseq++
                            phone.inviteBranch = SipPhone.newBranch()
                            phone.pendingRetries = 0
                            val authInvite = phone.buildInviteAuth(callId, proxyChallenge)
                            phone.send(authInvite)
                            Log.d("NativeSipPhone", "Sent proxy-authenticated INVITE (new CSeq=${phone.inviteCseq})")
                        } else {
                            Log.w("NativeSipPhone", "407 but no Proxy-Authenticate header")
                            phone.callbacks(CallState.ERROR)
                        }
                    }
                    code == 407 -> {
                        Log.d("NativeSipPhone", "Ignoring duplicate INVITE 407 (already sent auth)")
                    }

                    // --- 401 Unauthorized ---
                    // Only the first INVITE 401 is answered; duplicates would bump CSeq twice.
                    code == 401 -> {
                        // The challenge is checked first, so a 401 without WWW-Authenticate
                        // reports ERROR whatever method its CSeq names.
                        val challenge = SipPhone.wwwChallenge(msgText)
                        if (challenge == null) {
                            Log.w("NativeSipPhone", "401 but no WWW-Authenticate header")
                            phone.callbacks(CallState.ERROR)
                        } else if (!cseqHeader.contains("INVITE", ignoreCase = true)) {
                            // Only INVITE challenges are answered here
                        } else if (phone.proxyAuthSent) {
                            Log.d("NativeSipPhone", "Ignoring duplicate INVITE 401 (already sent auth)")
                        } else {
                            // proxyAuthSent is shared with the 407 branch, so once either
                            // challenge has been answered, further 401s and 407s for the call are
                            // ignored.
                            phone.proxyAuthSent = true
                            val ack = phone.buildAck(callId)
                            phone.send(ack)
                            phone.inviteCseq++
                            phone.inviteBranch = SipPhone.newBranch()
                            phone.pendingRetries = 0
                            val authInvite = phone.buildInviteAuth(callId, challenge)
                            phone.send(authInvite)
                            Log.d("NativeSipPhone", "Sent authenticated INVITE (new CSeq=${phone.inviteCseq})")
                        }
                    }

                    // --- Other 4xx/5xx/6xx errors ---
                    code in 400..699 -> {
                        // A response older than the current INVITE belongs to the challenged
                        // request and is ignored, e.g. CSeq 1 after inviteCseq has risen to 2.
                        if (responseCseq < phone.inviteCseq) {
                            Log.d("NativeSipPhone", "Ignoring stale error response: $code (CSeq $responseCseq < current ${phone.inviteCseq})")
                        } else if (!phone.connected.get() && !phone.inviteAccepted) {
                            // Errors are only reported while the call is not yet accepted or connected
                            Log.w("NativeSipPhone", "Call error response: $code (CSeq $responseCseq) — treating as error")
                            phone.callbacks(CallState.ERROR)
                        } else {
                            Log.d("NativeSipPhone", "Ignoring error $code — call already accepted/connected/active")
                        }
                    }
                }

                continue
            }

            // Incoming calls are always refused; any other request method gets no reply.
            if (msgText.startsWith("INVITE")) {

                Log.d("NativeSipPhone", "Incoming call - sending 486 Busy")

                // Respond 486 Busy Here
                val via = SipPhone.header(msgText, "Via")
                val to = SipPhone.header(msgText, "To")
                val from = SipPhone.header(msgText, "From")
                // The copied To header gets a local tag appended, as a final reply to a
                // dialog-starting INVITE must carry one.
                val toTag = SipPhone.localTag(phone)
                val callId = SipPhone.header(msgText, "Call-ID")
                val cseq = SipPhone.header(msgText, "CSeq")

                val busy =
                    "SIP/2.0 486 Busy Here" +
                            "\r\nVia: $via" +
                            "\r\nFrom: $from" +
                            "\r\nTo: $to;tag=$toTag" +
                            "\r\nCall-ID: $callId" +
                            "\r\nCSeq: $cseq" +
                            "\r\nContent-Length: 0" +
                            "\r\n\r\n"

                phone.send(busy)
            }
        }
    }
}
