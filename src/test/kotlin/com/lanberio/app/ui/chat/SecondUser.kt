package com.lanberio.app.ui.chat

import com.lanberio.stubs.BackendStub
import com.lanberio.stubs.GSON
import com.lanberio.stubs.json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Another member of the tenant, signed in on the backend stand-in over HTTP, as a second device would be. */
class SecondUser(val backend: BackendStub, email: String = "tina@lanberio.test") {
    /**
     * One client, used for every request this user makes.
     */
    val http = OkHttpClient()
    /**
     * Set only in init, from the login answer.
     */
    lateinit var token: String
        private set

    /**
     * The user row is added under the backend's lock before the login request, which needs that
     * row.
     */
    init {
        synchronized(backend) {
            backend.users.add(json("email" to email, "password" to "pw", "firstName" to "Tina", "lastName" to "Tech", "role" to "TECHNICIAN"))
        }
        // While the login runs the token is not yet set, so call sends it without an Authorization
        // header.
        token = call("POST", "api/auth/login", mapOf("email" to email, "password" to "pw"))["token"] as String
    }

    /** A JSON request to the backend as this user; the answer's JSON object. */
    fun call(method: String, path: String, body: Any? = null): Map<*, *> {
        // A null body sends the request with no body; any other body is sent as JSON through GSON.
        val request = Request.Builder().url(backend.baseUrl + path)
            .method(method, body?.let { GSON.toJson(it).toRequestBody("application/json".toMediaType()) })
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        // The answer must be a JSON object, or parsing into a Map fails.
        http.newCall(request.build()).execute().use { return GSON.fromJson(it.body!!.string(), Map::class.java) }
    }
}
