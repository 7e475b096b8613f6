/*
 * Attaches the stored login token to every outgoing OkHttp request, reading the DataStore afresh
 * each time so a login or logout applies to the next request.
 */
package com.lanberio.app.data.api

import android.content.Context
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/** Adds `Authorization: Bearer <token>` when a login token is stored. */
class AuthInterceptor(private val context: Context) : Interceptor {

    companion object {
        val KEY_TOKEN = TokenKeys.AUTH_TOKEN
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Blocks the calling thread until the store's first value arrives.
        val token = runBlocking { context.tokenStore.data.first()[KEY_TOKEN] }
        val request = chain.request()
        if (token == null) return chain.proceed(request)
        // header() replaces any Authorization header the request already had.
        return chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
    }
}
