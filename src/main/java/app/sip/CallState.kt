package app.sip

/**
 * Call progress as the SIP engine reports it; DIALING and RINGING are the states that play the
 * ringback tone.
 */
enum class CallState {
    IDLE,
    DIALING,
    RINGING,
    CONNECTED,
    ENDED,
    ERROR
}
