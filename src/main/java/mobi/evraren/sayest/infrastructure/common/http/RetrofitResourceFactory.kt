/*
 * Holds the single Retrofit instance used for authenticated calls. It is built when the factory is
 * constructed, and service implementations are handed out from it. The authorization interceptor
 * reads SessionStorage on every request, so a session saved or cleared later takes effect on the
 * next call without rebuilding the client.
 */
package mobi.evraren.sayest.infrastructure.common.http

import kotlin.reflect.KClass
import mobi.evraren.sayest.domain.storage.SessionStorage
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment
import okhttp3.Interceptor
import retrofit2.Retrofit

/**
 * Builds the Retrofit instance used for requests on behalf of the signed-in user: each request
 * carries the stored session's token as a bearer token, when a valid session is stored.
 */
class RetrofitResourceFactory(
    env: AppEnvironment,
    httpFactory: HttpClientFactory,
    retrofitFactory: RetrofitFactory,
    private val sessionStorage: SessionStorage
) {
    private val retrofit: Retrofit = run {
        val authorization = Interceptor { chain ->
            val token = sessionStorage.load()?.id
            // With no stored session, or a session whose id is null, the request goes out
            // unchanged, with no Authorization header.
            val request = if (token == null) {
                chain.request()
            } else {
                chain.request().newBuilder().header("Authorization", "Bearer $token").build()
            }
            chain.proceed(request)
        }
        // As in the unauthorized factory, the logging interceptor is added only in debug builds.
        val client = if (env.debug) {
            // authorization is listed first, so the logging interceptor records the request with
            // the bearer header already added.
            httpFactory.newInstance(
                authorization,
                httpFactory.createLoggingInterceptor(),
                httpFactory.createContentTypeInterceptor()
            )
        } else {
            // Outside debug builds only the logging interceptor is left out; the authorization and
            // content-type interceptors keep the same order.
            httpFactory.newInstance(authorization, httpFactory.createContentTypeInterceptor())
        }
        retrofitFactory.newInstance(env.baseUrl, client)
    }

    fun <T : Any> create(cls: KClass<T>): T {
        // Each call creates a new service proxy that shares this client, base URL and error
        // handling.
        return retrofit.create(cls.java)
    }
}
