/*
 * Supplies the navigation actions from the main screen to the vowels and consonants screens. Each
 * is a directions object without arguments that wraps a navigation-graph action id.
 */
package mobi.evraren.sayest.main

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import mobi.evraren.sayest.R

class MainFragmentDirections private constructor() {
  companion object {
    public fun actionMainFragmentToVowelsMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_vowelsMainFragment)

    public fun actionMainFragmentToConsonantsMainFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_mainFragment_to_consonantsMainFragment)
  }
}
