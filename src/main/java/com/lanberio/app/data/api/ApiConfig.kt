/*
 * Resolves server addresses from system properties on every read: hostUrl and the Google callback
 * derive from baseUrl, and pttUrl falls back to hostUrl.
 */
package com.lanberio.app.data.api

/**
 * The one setting for the backend address: Java system property `lanberio.base.url`.
 * Every other server address derives from it.
 */
object ApiConfig {
    /**
     * Not cached: each access calls System.getProperty, so a property set later is seen by later
     * reads.
     */
    @JvmStatic
    val baseUrl: String
        get() = System.getProperty("lanberio.base.url", "https://app.example/")

    /** Scheme and host of the backend, without the trailing slash: relative file URLs resolve here. */
    @JvmStatic
    val hostUrl: String
        get() = baseUrl.trimEnd('/')

    /** The PTT server (`lanberio.ptt.url`, by default the backend host); the socket client turns it into ws(s)://host/ws-ptt/. */
    @JvmStatic
    val pttUrl: String
        get() = System.getProperty("lanberio.ptt.url", hostUrl)

    /**
     * Built from hostUrl, so trailing slashes on the base never double the slash before the path.
     */
    @JvmStatic
    val googleCallbackUrl: String
        get() = "$hostUrl/api/auth/google/callback"
}
