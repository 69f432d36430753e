/*
 * Builds the navigation directions from language selection to the introduction screen. The private
 * action pairs the action id with a Bundle holding the language, and the companion factory is the
 * only way to obtain one.
 */
package mobi.evraren.sayest.login

import android.os.Bundle
import androidx.navigation.NavDirections
import mobi.evraren.sayest.R

class LanguageSelectionFragmentDirections private constructor() {
  private data class ActionLanguageSelectionFragmentToIntroductionFragment(
    val language: String = "en"
  ) : NavDirections {
    override val actionId: Int = R.id.action_languageSelectionFragment_to_introductionFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read of arguments, so it always carries the current
        // language.
        result.putString("language", this.language)
        return result
      }
  }

  companion object {
    fun actionLanguageSelectionFragmentToIntroductionFragment(language: String = "en"): NavDirections
        = ActionLanguageSelectionFragmentToIntroductionFragment(language)
  }
}
