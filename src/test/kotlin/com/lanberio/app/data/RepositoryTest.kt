/*
 * Base class for the repository tests. Before each test it starts a fresh backend with
 * BackendStub, builds the client and LanberioApi, and signs in as the admin; after each test it
 * logs out and stops the backend. Subclasses call suspend methods through run and check Results
 * with ok and failsWith.
 */
package com.lanberio.app.data

import android.app.Application
import app.network.CacheInterceptor
import app.network.HeaderInterceptor
import com.google.gson.Gson
import com.lanberio.app.data.api.ApiConfig
import com.lanberio.app.data.api.AuthInterceptor
import com.lanberio.app.data.api.LanberioApi
import com.lanberio.app.data.repository.AuthRepository
import com.lanberio.app.data.repository.Result
import com.lanberio.stubs.BackendStub
import kotlinx.coroutines.runBlocking
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File

/**
 * Repositories over the app's HTTP stack (the client, interceptors and Retrofit that
 * app.di.ServiceFactory ids 0, 3 and 2 build) against the backend stand-in, signed in as the seeded
 * admin through AuthRepository.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class RepositoryTest {
    lateinit var backend: BackendStub
    lateinit var client: OkHttpClient
    lateinit var api: LanberioApi
    lateinit var auth: AuthRepository
    val context: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        backend = BackendStub.start()
        // This must happen before ApiConfig.baseUrl is read below, or the API would not target
        // this test's backend.
        System.setProperty("lanberio.base.url", backend.baseUrl)
        // AuthInterceptor runs before CacheInterceptor. HeaderInterceptor, as a network
        // interceptor, skips responses served from the 10 MiB (10×1024×1024 bytes) disk cache.
        client = OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http_cache"), 10L * 1024 * 1024))
            .addInterceptor(AuthInterceptor(context))
            .addInterceptor(CacheInterceptor(context))
            .addNetworkInterceptor(HeaderInterceptor())
            .build()
        api = Retrofit.Builder().baseUrl(ApiConfig.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create(Gson())).build()
            .create(LanberioApi::class.java)
        auth = AuthRepository(api, context)
        // Every subclass test starts from this session; a failed login fails setup through ok.
        run { auth.login(EMAIL, PASSWORD) }.ok()
    }

    @After
    fun signOut() {
        run { auth.logout() }
        backend.stop()
    }

    /**
     * Blocks the test thread until the suspend block returns, then gives its value.
     */
    fun <T> run(block: suspend () -> T): T = runBlocking { block() }

    /** The data of a Success; fails the test on anything else. */
    fun <T> Result<T>.ok(): T = (this as? Result.Success)?.data ?: fail("expected success, got $this") as Nothing

    /** Asserts an Error with this HTTP code and message. */
    fun Result<*>.failsWith(code: Int, message: String) {
        // A Success or any other non-Error fails with its text. Code and message are compared as
        // one pair so a mismatch shows both.
        val error = this as? Result.Error ?: fail("expected an error, got $this") as Nothing
        assertEquals(code to message, error.code to error.message)
    }

    companion object {
        /**
         * Each test gets a new backend, so tests that change the password or delete this account
         * do not affect the others.
         */
        const val EMAIL = "admin@lanberio.test"
        const val PASSWORD = "password123"
    }
}
