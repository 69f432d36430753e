/*
 * Binds DebugActions to the no-op release implementation, as one instance within the singleton
 * component.
 */
package mobi.evraren.sayest.di

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import mobi.evraren.sayest.common.debug.DebugActions
import mobi.evraren.sayest.debug.ReleaseDebugActions

@Module
internal object BuildVariantModule {

    @Singleton
    @Provides
    fun provideDebugActions(): DebugActions {
        return ReleaseDebugActions()
    }
}
