/*
 * Dagger module whose Definitions interface maps three storage interfaces to their
 * implementations. Each @Binds needs the implementation to be obtainable from the graph, for
 * example through an injectable constructor. Code asking for UserStorage, SessionStorage or
 * CanPersistDataStorage gets the bound class.
 */
package mobi.evraren.sayest.infrastructure.di

import dagger.Binds
import dagger.Module
import mobi.evraren.sayest.domain.storage.CanPersistDataStorage
import mobi.evraren.sayest.domain.storage.SessionStorage
import mobi.evraren.sayest.domain.storage.UserStorage
import mobi.evraren.sayest.infrastructure.auth.local.SessionPreferenceStorage
import mobi.evraren.sayest.infrastructure.persistance.CanPersistDataOnFirebaseStorage
import mobi.evraren.sayest.infrastructure.score.UserIdStorage

@Module(includes = [StorageModule.Definitions::class])
object StorageModule {
    @Module
    interface Definitions {
        @Binds
        fun bindUserStorage(impl: UserIdStorage): UserStorage

        @Binds
        fun bindSessionStorage(impl: SessionPreferenceStorage): SessionStorage

        @Binds
        fun bindCanPersistDataStorage(impl: CanPersistDataOnFirebaseStorage): CanPersistDataStorage
    }
}
