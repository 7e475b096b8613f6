/*
 * Builds objects for the dependency graph on demand, choosing which one by the id fixed at
 * construction. Each get call constructs a fresh instance, and an id outside 0 to 21 throws
 * AssertionError. Branches reach one another only through the providers on module. The
 * OkHttpClient from clientProvider feeds both the Retrofit builder and the web socket client, and
 * the Retrofit from coreServiceProvider creates LanberioApi. Most remaining branches take that API
 * from lanberioApiProvider, with the application context coming from applicationContextModule.
 */
package app.di

import dagger.internal.Provider
import app.network.CacheInterceptor
import app.network.HeaderInterceptor
import app.push.PushNotificationManager
import com.google.gson.Gson
import com.lanberio.app.data.api.AuthInterceptor
import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.ptt.PttAudioManager
import com.lanberio.app.data.ptt.PttWebSocketClient
import com.lanberio.app.data.repository.AppUpdateRepository
import com.lanberio.app.data.repository.AuthRepository
import com.lanberio.app.data.repository.CalloutNoteRepository
import com.lanberio.app.data.repository.CalloutRepository
import com.lanberio.app.data.repository.ChatRepository
import com.lanberio.app.data.repository.CustomerRepository
import com.lanberio.app.data.repository.DashboardRepository
import com.lanberio.app.data.repository.InventoryRepository
import com.lanberio.app.data.repository.InvoiceRepository
import com.lanberio.app.data.repository.JobRepository
import com.lanberio.app.data.repository.LeadRepository
import com.lanberio.app.data.repository.NotificationRepository
import com.lanberio.app.data.repository.PttRepository
import com.lanberio.app.data.repository.QuoteRepository
import com.lanberio.app.data.repository.SupplierRepository
import com.lanberio.app.data.repository.VoipRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import com.lanberio.app.data.api.ApiConfig
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

/** Creates the HTTP client, API and repositories, selected by [id]. */
class ServiceFactory(@JvmField val module: ApplicationComponentImpl, @JvmField val id: Int) : Provider<Any> {
    override fun get(): Any {
        return when (this.id) {
            0 -> {
                // This one application context is the root for the cache directory and is also
                // handed to both AuthInterceptor and CacheInterceptor.
                val contextProvideContext = ApplicationContextModule_ProvideContextFactory.provideContext(this.module.applicationContextModule)
                val file = File(contextProvideContext.cacheDir, "http_cache")
                // The disk cache lives in cacheDir/http_cache and is capped at 10L * 1024 * 1024 =
                // 10,485,760 bytes. The Long literal keeps the product a Long, matching the size
                // parameter of Cache.
                val httpCache = Cache(file, 10L * 1024 * 1024)
                val headerInterceptor = HeaderInterceptor()
                val cacheInterceptor = CacheInterceptor(contextProvideContext)
                val httpClientBuilder = OkHttpClient.Builder()
                httpClientBuilder.cache(httpCache)
                // OkHttp runs application interceptors in the order they are added, so
                // AuthInterceptor sees each call before CacheInterceptor. Both of them run even
                // when the response is later served from the disk cache.
                httpClientBuilder.addInterceptor(AuthInterceptor(contextProvideContext))
                httpClientBuilder.addInterceptor(cacheInterceptor)
                // Because HeaderInterceptor is a network interceptor, it runs only for requests
                // that actually go to the network, so responses answered from the cache skip it.
                httpClientBuilder.addNetworkInterceptor(headerInterceptor)
                val timeUnit = TimeUnit.SECONDS
                // Connect, read and write each get their own 30-second limit.
                httpClientBuilder.connectTimeout(30L, timeUnit)
                httpClientBuilder.readTimeout(30L, timeUnit)
                httpClientBuilder.writeTimeout(30L, timeUnit)
                // The built client is the result of this branch, and the builder is discarded
                // afterwards.
                httpClientBuilder.build()
            }
            1 -> {
                val contextProvideContext2 = ApplicationContextModule_ProvideContextFactory.provideContext(this.module.applicationContextModule)
                // The push manager pairs the API from lanberioApiProvider with the application
                // context, in the same way that AuthRepository does at id 4.
                val lanberioApi = this.module.lanberioApiProvider.get() as LanberioApi
                PushNotificationManager(lanberioApi, contextProvideContext2)
            }
            2 -> {
                val retrofit = this.module.coreServiceProvider.get() as Retrofit
                // The LanberioApi object is created by the Retrofit instance from coreServiceProvider.
                retrofit.create(LanberioApi::class.java)
            }
            3 -> {
                val networkClient = this.module.clientProvider.get() as OkHttpClient
                // Requests use the OkHttpClient from clientProvider, and bodies are
                // converted with a default Gson instance.
                Retrofit.Builder()
                    .baseUrl(ApiConfig.baseUrl)
                    .client(networkClient)
                    .addConverterFactory(GsonConverterFactory.create(Gson()))
                    .build()
            }
            4 -> {
                val lanberioApi2 = this.module.lanberioApiProvider.get() as LanberioApi
                val contextProvideContext3 = ApplicationContextModule_ProvideContextFactory.provideContext(this.module.applicationContextModule)
                AuthRepository(lanberioApi2, contextProvideContext3)
            }
            // Ids 5 to 18 each wrap the LanberioApi from lanberioApiProvider and need nothing else.
            5 -> CalloutRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            6 -> CalloutNoteRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            7 -> ChatRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            8 -> CustomerRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            9 -> DashboardRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            10 -> InventoryRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            11 -> InvoiceRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            12 -> JobRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            13 -> LeadRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            14 -> QuoteRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            15 -> SupplierRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            16 -> NotificationRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            17 -> VoipRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            18 -> PttRepository(this.module.lanberioApiProvider.get() as LanberioApi)
            19 -> {
                // The web socket client shares the OkHttpClient from clientProvider rather
                // than building its own.
                val networkClient2 = this.module.clientProvider.get() as OkHttpClient
                PttWebSocketClient(networkClient2)
            }
            20 -> {
                val contextProvideContext4 = ApplicationContextModule_ProvideContextFactory.provideContext(this.module.applicationContextModule)
                // The audio manager needs only the application context and takes nothing from the
                // network providers.
                PttAudioManager(contextProvideContext4)
            }
            21 -> {
                val lanberioApi3 = this.module.lanberioApiProvider.get() as LanberioApi
                // Like ids 5 to 18, the update repository wraps only the API from
                // lanberioApiProvider.
                AppUpdateRepository(lanberioApi3)
            }
            else -> throw AssertionError(this.id)
        }
    }
}
