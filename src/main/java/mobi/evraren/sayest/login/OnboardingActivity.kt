/*
 * The activity that starts the onboarding flow by inflating its layout. The companion builds the
 * intent that other screens use to open it.
 */
package mobi.evraren.sayest.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.akexorcist.localizationactivity.ui.LocalizationActivity
import mobi.evraren.sayest.R

/**
 * Hosts the onboarding graph: language selection, introduction and account creation.
 */
class OnboardingActivity : LocalizationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout's NavHostFragment starts the onboarding graph at language selection.
        setContentView(R.layout.activity_onboarding)
    }

    companion object {
        /**
         * Builds an explicit intent with no extras or flags; callers add any they need.
         */
        fun getIntent(context: Context): Intent = Intent(context, OnboardingActivity::class.java)
    }
}
