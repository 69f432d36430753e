/*
 * Dagger module whose nested Definitions interface binds AuthProvider as the implementation
 * injected wherever AuthGateway is requested.
 */
package mobi.evraren.sayest.infrastructure.di

import dagger.Binds
import dagger.Module
import mobi.evraren.sayest.domain.gateway.AuthGateway
import mobi.evraren.sayest.infrastructure.auth.AuthProvider

@Module(includes = [(GatewayModule.Definitions::class)])
object GatewayModule {
    @Module
    interface Definitions {
        @Binds
        fun bindAuthGateway(impl: AuthProvider): AuthGateway
    }
}
