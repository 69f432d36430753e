/*
 * Provides the one navigation action from the introduction screen to account creation, with no
 * arguments attached.
 */
package mobi.evraren.sayest.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mobi.evraren.sayest.R

class IntroductionFragmentDirections private constructor() {
  companion object {
    fun actionIntroductionFragmentToCreateAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_introductionFragment_to_createAccountFragment)
  }
}
