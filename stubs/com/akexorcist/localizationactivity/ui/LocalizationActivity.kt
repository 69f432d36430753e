// Stand-in for akexorcist's Localization library (LocalizationActivity, not served here): a small
// working replacement. An AppCompatActivity that keeps the chosen language in SharedPreferences
// and applies it to its own configuration when it is attached.
package com.akexorcist.localizationactivity.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * An activity shown in the language chosen with [setLanguage] (the device's language until one is
 * chosen). The choice is shared by every LocalizationActivity of the app and kept across restarts.
 */
open class LocalizationActivity : AppCompatActivity {

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /** The locale this activity's configuration was created with. */
    private var appliedLocale: Locale? = null

    private var recreatePending = false

    /** The chosen language, or the device's when none has been chosen. */
    val currentLanguage: Locale
        get() = storedLocale(this) ?: deviceLocale()

    /**
     * Chooses [language] (a language tag such as "en", "ru" or "en-GB") for every
     * LocalizationActivity, and recreates this one when its language changes.
     */
    fun setLanguage(language: String) {
        // Only a String overload is offered here; the library's LocalizationActivity also has
        // setLanguage taking a Locale.
        val locale = Locale.forLanguageTag(language.replace('_', '-'))
        val before = currentLanguage
        preferences(this).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply()
        if (!sameLanguage(before, locale)) {
            scheduleRecreate()
        }
    }

    override fun attachBaseContext(newBase: Context) {
        val locale = storedLocale(newBase) ?: deviceLocale()
        appliedLocale = locale
        val configuration = Configuration(newBase.resources.configuration)
        configuration.setLocale(locale)
        super.attachBaseContext(newBase.createConfigurationContext(configuration))
    }

    override fun onResume() {
        super.onResume()
        // Another activity may have changed the language while this one was in the background.
        val applied = appliedLocale
        if (applied != null && !sameLanguage(applied, currentLanguage)) {
            scheduleRecreate()
        }
    }

    /** Recreates after the current callback returns, as a real relaunch does. */
    private fun scheduleRecreate() {
        if (recreatePending) return
        recreatePending = true
        Handler(Looper.getMainLooper()).post {
            recreatePending = false
            if (!isFinishing && !isDestroyed) {
                recreate()
            }
        }
    }

    private companion object {
        const val PREFERENCES = "localization_activity"
        const val KEY_LANGUAGE = "language"

        fun preferences(context: Context) =
            context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

        fun storedLocale(context: Context): Locale? =
            preferences(context).getString(KEY_LANGUAGE, null)
                ?.takeIf { it.isNotEmpty() }
                ?.let(Locale::forLanguageTag)

        fun deviceLocale(): Locale {
            val locales = Resources.getSystem().configuration.locales
            return if (locales.isEmpty) Locale.getDefault() else locales.get(0) ?: Locale.getDefault()
        }

        /**
         * The same language: equal language codes, and equal countries where both name one
         * (so choosing "en" on an en-US device changes nothing).
         */
        fun sameLanguage(a: Locale, b: Locale): Boolean =
            a.language == b.language &&
                (a.country.isEmpty() || b.country.isEmpty() || a.country == b.country)
    }
}
