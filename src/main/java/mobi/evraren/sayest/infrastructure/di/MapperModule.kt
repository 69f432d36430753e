/*
 * Dagger module supplying one ApiErrorResponseMapper per component, shared by everything that
 * injects it, such as the error transformer.
 */
package mobi.evraren.sayest.infrastructure.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.evraren.sayest.infrastructure.common.remote.error.ApiErrorResponseMapper

@Module
object MapperModule {
    @Provides
    @Singleton
    internal fun provideErrorMapper(): ApiErrorResponseMapper {
        return ApiErrorResponseMapper()
    }
}
