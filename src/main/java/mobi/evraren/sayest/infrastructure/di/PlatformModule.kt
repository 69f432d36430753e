/*
 * Dagger module for platform services, each a component singleton. NetworkMonitor is built from
 * the injected Context. The ErrorTransformer is a MyErrorTransformer given that monitor and the
 * shared ApiErrorResponseMapper.
 */
package mobi.evraren.sayest.infrastructure.di

import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.evraren.sayest.infrastructure.common.http.ErrorTransformer
import mobi.evraren.sayest.infrastructure.common.http.MyErrorTransformer
import mobi.evraren.sayest.infrastructure.common.platform.NetworkMonitor
import mobi.evraren.sayest.infrastructure.common.remote.error.ApiErrorResponseMapper

@Module
object PlatformModule {
    @Provides
    @Singleton
    internal fun provideNetworkMonitor(context: Context): NetworkMonitor {
        return NetworkMonitor(context)
    }

    /**
     * Callers asking for ErrorTransformer receive MyErrorTransformer through this method.
     */
    @Provides
    @Singleton
    internal fun provideErrorTransformer(networkMonitor: NetworkMonitor, errorMapper: ApiErrorResponseMapper): ErrorTransformer {
        return MyErrorTransformer(networkMonitor, errorMapper)
    }
}
