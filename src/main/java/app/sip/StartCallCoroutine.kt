/*
 * Starts an outgoing call by resetting the phone's per-call SIP and RTP state, binding a fresh RTP
 * socket, sending an INVITE and then reporting DIALING. Any exception along the way is logged and
 * reported as ERROR instead of being thrown.
 */
package app.sip

import android.util.Log
import java.net.DatagramSocket

suspend fun startCall(phone: SipPhone, number: String) {
    val stateListener = phone.stateListener
    try {
        phone.localIp = phone.getLocalIpAddress()
        phone.serverIp = phone.findServerIp()
        phone.inviteCallId = SipPhone.generateCallId()
        phone.localTag = SipPhone.generateTag()
        phone.inviteCseq = 1
        phone.localUri = "$number"

        phone.isCallEstablished = false
        phone.isRtpStarted = false
        phone.peerHold = false

        // Port 0 lets the system pick a free port, read back below; each receive waits one second
        // at most.
        phone.rtpSocket = DatagramSocket(0).apply { soTimeout = 1000 }
        phone.localRtpPort = phone.rtpSocket!!.localPort
        Log.d("NativeSipPhone", "RTP socket bound to port: ${phone.localRtpPort}")

        val invite = phone.buildInvite(number, null)
        Log.d("NativeSipPhone", "Sending INVITE to $number")
        phone.sendSipMessage(invite)
        phone.callStartTime = System.currentTimeMillis()

        // DIALING is reported only after the INVITE is sent and the start time is recorded.
        stateListener(CallState.DIALING)
    } catch (e: Exception) {
        Log.e("NativeSipPhone", "Call error: ${e.message}", e)
        stateListener(CallState.ERROR)
    }
}
