/*
 * Performs the first SIP registration over UDP. It resolves the server, binds a socket and seeds
 * tag, branch, cseq and call-ID on the shared SipPhone. It then sends REGISTER and reads replies;
 * a 401 with a parsable challenge leads to one authenticated REGISTER. A 200 on either path sets
 * the registered flag and fires the callback with true, while timeouts resend a fresh REGISTER up
 * to a limit.
 */
package app.sip

import android.util.Log
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.SocketException
import java.net.UnknownHostException

/**
 * Body of the SIP REGISTER coroutine.
 */
class RegisterCoroutine(private val client: SipPhone) {
    /**
     * Runs once, blocking; it ends by starting the re-register loop and the listener whether or not
     * registration succeeded, unless an exception is thrown first.
     */
    fun run() {
        val server = client.server
        val port = client.port
        try {
            Log.i("NativeSipPhone", "========== SIP REGISTRATION START ==========")
            Log.i("NativeSipPhone", "SIP Server: $server:$port")
            Log.i("NativeSipPhone", "SIP Domain: ${SipPhone.getDomain(client)}")
            Log.i("NativeSipPhone", "SIP Username: ${SipPhone.getUsername(client)}")
            val pass = client.password
            // Only whether the password is empty gets logged, never its value.
            Log.i("NativeSipPhone", "SIP Password: ${if (pass.isNotEmpty()) "****" else "(empty)"}")

            Log.d("NativeSipPhone", "Resolving SIP server: $server")
            // Resolution happens once here, and an UnknownHostException from it lands in its own
            // catch below.
            SipPhone.setServerAddress(client, InetAddress.getByName(server))
            val resolvedAddr = SipPhone.getServerAddress(client)
            Log.i("NativeSipPhone", "Server resolved to: ${resolvedAddr?.hostAddress}")

            // Port 0 lets the system pick a free local port, which is read back and stored on the
            // client.
            SipPhone.setSocket(client, DatagramSocket(0))
            val s = client.socket!!
            SipPhone.setLocalPort(client, s.localPort)
            Log.d("NativeSipPhone", "SIP socket bound to local port: ${SipPhone.getLocalPort(client)}")

            // The 10-second receive timeout is what lets receive come back null, and those null
            // replies drive the retry count below.
            client.socket?.soTimeout = 10000

            SipPhone.setTag(client, SipPhone.generateTag(client))
            SipPhone.setBranch(client, SipPhone.generateBranch(client))
            // cseq starts at 1 for the first REGISTER and is incremented for every later request
            // in this method and in the re-register loop.
            client.cseq = 1
            client.callId = SipPhone.generateCallId()

            val reg = client.buildRequest(null)
            Log.d("NativeSipPhone", "Sending REGISTER to $server:$port")
            client.send(reg)

            // Read responses until registered, giving up after 3 receive timeouts
            var registered = false
            // Only null receives advance retryCount, so non-200 replies keep the loop reading for
            // as long as the server keeps answering.
            var retryCount = 0
            while (!registered && retryCount < 3) {
                val resp = SipPhone.receive(client)
                if (resp != null) {
                    Log.d("NativeSipPhone", "Got SIP response: ${resp.lines().first()}")
                    client.recordResponse(resp)
                    val code = SipPhone.parseStatusCode(resp)

                    if (code == 200) {
                        client.registered.set(true); registered = true
                        client.registerCallback.invoke(true)
                        Log.d("NativeSipPhone", "SIP registration successful")
                        break
                    } else if (code == 401) {
                        val challenge = SipPhone.parseChallenge(resp)
                        if (challenge != null) {
                            // The authenticated REGISTER gets a new cseq and call-ID, and any
                            // pending response is cleared before the request is built from the
                            // challenge.
                            client.cseq++; client.callId = SipPhone.generateCallId()
                            SipPhone.clearPendingResponse(client)
                            val auth = SipPhone.buildAuthRequest(client, challenge)
                            Log.d("NativeSipPhone", "Sending authenticated REGISTER (realm=${challenge.realm}, qop=${challenge.qop})")
                            client.send(auth)
                            // Only one reply to the authenticated request is read here, and a
                            // timeout on it does not count toward retryCount.
                            val authResp = SipPhone.receive(client)
                            if (authResp == null) {
                                Log.w("NativeSipPhone", "No response to authenticated REGISTER (timeout)")
                            } else {
                                client.recordResponse(authResp)
                                val authCode = SipPhone.parseStatusCode(authResp)
                                if (authCode == 200) {
                                    client.registered.set(true); registered = true
                                    client.registerCallback.invoke(true)
                                    Log.d("NativeSipPhone", "SIP auth registration successful")
                                    break
                                }
                                Log.w("NativeSipPhone", "Auth register failed with status $authCode: ${authResp.lines().first()}")
                                // A 401 or 403 ends the loop at once, while other failure codes
                                // fall through so the outer loop reads again.
                                if (authCode == 401 || authCode == 403) {
                                    Log.e("NativeSipPhone", "Authentication rejected by server. Status=$authCode")
                                    break
                                }
                            }
                        } else {
                            Log.w("NativeSipPhone", "Got 401 but could not parse WWW-Authenticate header")
                            Log.d("NativeSipPhone", "Full 401 response:\n$resp")
                        }
                    } else {
                        Log.w("NativeSipPhone", "Register got status: $code")
                    }
                } else {
                    retryCount++
                    Log.w("NativeSipPhone", "No response to REGISTER (retry $retryCount/3)")
                    // Example: three timeouts give retryCount 1, 2 and 3, so resends follow only
                    // the first two and the loop then exits with registered still false.
                    if (retryCount < 3) {
                        client.callId = SipPhone.generateCallId()
                        client.cseq++
                        val retry = client.buildRequest(null)
                        client.send(retry)
                    }
                }
            }

            // Loop exhaustion and a rejected auth report false here, while thrown errors report it
            // in the catch blocks instead.
            if (!registered) {
                Log.e("NativeSipPhone", "Registration failed after $retryCount retries")
                client.registerCallback.invoke(false)
            }
            SipPhone.startReRegisterLoop(client)

        } catch (e: UnknownHostException) {
            // Every catch path reports failure through the same callback and skips starting the
            // re-register loop.
            Log.e("NativeSipPhone", "Cannot resolve SIP server hostname: $server - ${e.message}", e)
            client.registerCallback.invoke(false)
        } catch (e: SocketException) {
            Log.e("NativeSipPhone", "Socket error during registration (UDP blocked?): ${e.message}", e)
            client.registerCallback.invoke(false)
        } catch (e: Exception) {
            Log.e("NativeSipPhone", "Registration error: ${e.message}", e)
            client.registerCallback.invoke(false)
        }
    }
}
