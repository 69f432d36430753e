/*
 * Dagger module wiring the Retrofit stack, all as component singletons. The ErrorTransformer goes
 * into one RetrofitFactory. Both resource factories share that RetrofitFactory, the environment
 * and the HttpClientFactory object, but only RetrofitResourceFactory receives SessionStorage.
 */
package mobi.evraren.sayest.infrastructure.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.evraren.sayest.domain.storage.SessionStorage
import mobi.evraren.sayest.infrastructure.auth.remote.AuthResource
import mobi.evraren.sayest.infrastructure.common.http.ErrorTransformer
import mobi.evraren.sayest.infrastructure.common.http.HttpClientFactory
import mobi.evraren.sayest.infrastructure.common.http.RetrofitFactory
import mobi.evraren.sayest.infrastructure.common.http.RetrofitResourceFactory
import mobi.evraren.sayest.infrastructure.common.http.RetrofitUnauthorizedResourceFactory
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment

@Module
object ResourceModule {
    @Provides
    @Singleton
    internal fun provideRetrofitFactory(errorTransformer: ErrorTransformer): RetrofitFactory {
        return RetrofitFactory(errorTransformer)
    }

    @Provides
    @Singleton
    internal fun provideResourceFactory(env: AppEnvironment, sessionStorage: SessionStorage, retrofitFactory: RetrofitFactory): RetrofitResourceFactory {
        // HttpClientFactory is passed as an object reference, not injected.
        return RetrofitResourceFactory(env, HttpClientFactory, retrofitFactory, sessionStorage)
    }

    @Provides
    @Singleton
    internal fun provideUnauthorizedResourceFactory(env: AppEnvironment, retrofitFactory: RetrofitFactory): RetrofitUnauthorizedResourceFactory {
        return RetrofitUnauthorizedResourceFactory(env, HttpClientFactory, retrofitFactory)
    }

    @Provides
    @Singleton
    internal fun provideAuthResource(resFactory: RetrofitResourceFactory): AuthResource {
        // AuthResource comes from the factory that holds SessionStorage, not from the unauthorized
        // one.
        return resFactory.create(AuthResource::class)
    }
}
