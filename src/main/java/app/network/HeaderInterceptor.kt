/*
 * OkHttp interceptor that stamps every request with a fixed User-Agent and adds a JSON Accept
 * header only when the request has none.
 */
package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Network interceptor: adds the app's Accept and User-Agent headers. */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // header() replaces any User-Agent the caller set, whereas a caller's own Accept value is
        // kept.
        val builder = request.newBuilder().header("User-Agent", "LANBERIO-Android")
        if (request.header("Accept") == null) builder.header("Accept", "application/json")
        return chain.proceed(builder.build())
    }
}
