/*
 * Starts the app process: stores itself in the companion, plants the logging trees, builds the
 * injection graph, then injects its own fields. Order matters here. The instance is set before
 * anything can read it, and logging is ready before graph building. The lateinit fields become
 * usable only after inject returns, and LogoutMonitor relies on that when it reads
 * deleteSessionUseCase through App.instance.
 */
package mobi.evraren.sayest

import android.app.Application
import android.util.Log
import javax.inject.Inject
import mobi.evraren.sayest.common.logging.CrashlyticsTree
import mobi.evraren.sayest.common.logging.ScrollsTree
import mobi.evraren.sayest.di.Injector
import mobi.evraren.sayest.domain.storage.SessionStorage
import mobi.evraren.sayest.domain.usecases.auth.DeleteSessionUseCase
import mobi.evraren.sayest.infrastructure.common.platform.AppEnvironment
import timber.log.Timber

/**
 * Builds the injection graph and sets up logging before any activity starts.
 */
class App : Application() {

    /**
     * Written by App_MembersInjector, so these stay public fields in this package.
     */
    @Inject
    lateinit var environment: AppEnvironment

    @Inject
    lateinit var sessionStorage: SessionStorage

    @Inject
    lateinit var deleteSessionUseCase: DeleteSessionUseCase

    override fun onCreate() {
        super.onCreate()
        instance = this

        // Planted first, so anything logged while the graph is built reaches the log file too.
        initLogging()

        // The graph must exist before inject runs. Until inject returns, reading any of the
        // lateinit fields above throws.
        Injector.buildGraph(this)
        Injector.inject(this)
    }

    private fun initLogging() {
        // Every entry goes to logcat and to the log file; warnings and errors also to Crashlytics.
        Timber.plant(ScrollsTree(this))
        Timber.plant(CrashlyticsTree(Log.WARN))
    }

    companion object {
        /**
         * Set at the start of onCreate, so it is available to everything that runs after it.
         */
        lateinit var instance: App
    }
}
