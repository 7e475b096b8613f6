package app.sip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs RtpSendCoroutine for the given host and port on the IO dispatcher.
 */
class RunOnIoWithArgsCoroutine(private val client: SipPhone, private val host: String, private val port: Int) {
    suspend fun run() {
        // Switches to the IO dispatcher so blocking RTP sends to host and port do not hold the
        // caller's thread.
        withContext(Dispatchers.IO) {
            (RtpSendCoroutine(client, host, port, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
