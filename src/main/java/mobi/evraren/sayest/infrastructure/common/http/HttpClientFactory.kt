/*
 * Builds OkHttp clients that share one timeout setting and adds interceptors in the order the
 * caller passes them. It also creates the logging and JSON-header interceptors that
 * RetrofitResourceFactory passes to newInstance.
 */
package mobi.evraren.sayest.infrastructure.common.http

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Builds the OkHttp clients of the infrastructure HTTP stack.
 */
object HttpClientFactory {

    /**
     * The same value is applied separately to the connect, read and write phases.
     */
    private const val TIMEOUT_SECONDS = 30L

    /**
     * Interceptors run in the order given.
     */
    fun newInstance(vararg interceptors: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
        // Interceptors are added as application interceptors, so earlier entries see a request
        // before later entries do.
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    fun createLoggingInterceptor(): Interceptor {
        // BODY logs the request and response lines, the headers and the full bodies.
        return HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * The JSON API expects and returns JSON.
     */
    fun createContentTypeInterceptor(): Interceptor {
        // header() replaces any value already set, so these two headers override whatever the
        // request carried.
        return Interceptor { chain ->
            chain.proceed(
                chain.request().newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .build()
            )
        }
    }
}
