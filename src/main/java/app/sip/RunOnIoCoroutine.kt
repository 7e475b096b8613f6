/*
 * Moves RtpReceiveCoroutine onto Dispatchers.IO by invoking it as a suspend receiver lambda on the
 * withContext scope, so the caller suspends until it finishes.
 */
package app.sip

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs RtpReceiveCoroutine on the IO dispatcher.
 */
class RunOnIoCoroutine(private val client: SipPhone) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            (RtpReceiveCoroutine(client, null) as suspend CoroutineScope.() -> Unit)(this)
        }
    }
}
