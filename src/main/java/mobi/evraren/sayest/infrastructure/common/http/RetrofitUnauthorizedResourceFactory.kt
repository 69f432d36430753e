/*
 * Builds a single Retrofit instance when constructed and creates service implementations from it,
 * so every service from one factory shares the same client and base URL. The client gets only a
 * logging interceptor, in debug, and a content-type interceptor; no other interceptor is added
 * here.
 */
package mobi.evraren.sayest.infrastructure.common.http

import kotlin.reflect.KClass
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment
import retrofit2.Retrofit

internal class RetrofitUnauthorizedResourceFactory(
    env: AppEnvironment,
    httpFactory: HttpClientFactory,
    retrofitFactory: RetrofitFactory
) {
    /**
     * Built once in the constructor, so a change to env after construction has no effect on this
     * factory.
     */
    private val retrofit = run {
        val client = if (env.debug) {
            httpFactory.newInstance(
                interceptors = *arrayOf(
                    httpFactory.createLoggingInterceptor(),
                    httpFactory.createContentTypeInterceptor()
                )
            )
        } else {
            httpFactory.newInstance(interceptors = *arrayOf(httpFactory.createContentTypeInterceptor()))
        }
        retrofitFactory.newInstance(env.baseUrl, client)
    }

    fun <T : Any> create(cls: KClass<T>): T {
        return retrofit.create(cls.java)
    }
}
