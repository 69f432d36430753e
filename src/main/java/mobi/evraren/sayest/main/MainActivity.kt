/*
 * The activity that opens the main part of the app by inflating its layout. The companion builds
 * the intent used to navigate to it.
 */
package mobi.evraren.sayest.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import mobi.evraren.sayest.R

/**
 * Hosts the main navigation graph: main menu, vowels, consonants, videos and games.
 */
class MainActivity : LocalizationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's NavHostFragment starts the main graph at the main menu.
        setContentView(R.layout.activity_main)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras or flags; callers add any they need.
         */
        fun getIntent(context: Context): Intent = Intent(context, MainActivity::class.java)
    }
}
