/*
 * Declares a Dagger module that contributes no bindings.
 */
package mobi.evraren.sayest.domain.di

import dagger.Module

@Module
object UseCaseModule
