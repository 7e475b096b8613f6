package app.sip

/**
 * Digest Authentication Challenge
 */
data class DigestAuth(
    val realm: String,
    val nonce: String,
    val opaque: String?,
    val qop: String?,
    val algorithm: String?,
    val isProxy: Boolean
)
