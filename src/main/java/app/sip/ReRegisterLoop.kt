/*
 * Keeps SIP registration fresh by repeatedly suspending and then rebuilding and sending a REGISTER
 * through the shared SipPhone client, whose cseq and call-ID fields it updates in place.
 */
package app.sip

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Re-sends REGISTER every 55 seconds while the scope is active and registration holds.
 */
class ReRegisterLoop(private val client: SipPhone) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(55000)
            try {
                if (client.registered.get()) {
                    // Each refresh bumps cseq and takes a new call-ID before building, so
                    // buildRequest sees the updated values.
                    client.cseq++
                    client.callId = SipPhone.generateCallId()
                    val request = client.buildRequest(null)
                    Log.d("NativeSipPhone", "Re-registering (registerCseq=${client.cseq})...")
                    client.send(request)
                }
            } catch (t: Exception) {
                Log.w("NativeSipPhone", "Re-registration failed: ${t.message}")
            }
        }
    }
}
