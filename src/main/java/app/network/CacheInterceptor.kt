/*
 * OkHttp interceptor that, for GET requests made while no active network reports itself connected,
 * rewrites the request to force a cached response; all other requests pass through unchanged.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/** Without a network, GET requests are answered from the HTTP cache. */
class CacheInterceptor(private val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // A missing ConnectivityManager sends the request unchanged. A null active network counts
        // as offline, since only true passes the check.
        if (request.method == "GET" && cm != null && cm.activeNetworkInfo?.isConnected != true) {
            return chain.proceed(request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build())
        }
        return chain.proceed(request)
    }
}
