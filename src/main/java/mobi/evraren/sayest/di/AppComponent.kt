/*
 * Declares the singleton-scoped Dagger component built from the resource, use-case, gateway,
 * mapper, storage, app and platform modules. Its injection methods come from BaseAppComponent.
 * Dagger generates DaggerAppComponent from it, and Injector builds that class.
 */
package mobi.evraren.sayest.di

import dagger.Component
import javax.inject.Singleton
import mobi.evraren.sayest.domain.di.UseCaseModule
import mobi.evraren.sayest.infrastructure.di.GatewayModule
import mobi.evraren.sayest.infrastructure.di.MapperModule
import mobi.evraren.sayest.infrastructure.di.PlatformModule
import mobi.evraren.sayest.infrastructure.di.ResourceModule
import mobi.evraren.sayest.infrastructure.di.StorageModule

@Singleton
@Component(
    modules = [
        ResourceModule::class,
        UseCaseModule::class,
        GatewayModule::class,
        MapperModule::class,
        StorageModule::class,
        AppModule::class,
        PlatformModule::class
    ]
)
interface AppComponent : BaseAppComponent
