/*
 * Builds the navigation action from the game selection list to the game screen, carrying game_id
 * and host_id strings that both default to "en".
 */
package mobi.evraren.sayest.learning.selection

import android.os.Bundle

import androidx.navigation.NavDirections

import mobi.evraren.sayest.R

class GameSelectionListFragmentDirections private constructor() {
  companion object {
    fun actionGameSelectionListFragmentToGameFragment(gameId: String = "en",
        hostId: String = "en"): NavDirections =
        ActionGameSelectionListFragmentToGameFragment(gameId, hostId)
  }

  private data class ActionGameSelectionListFragmentToGameFragment(
    val gameId: String = "en",
    val hostId: String = "en"
  ) : NavDirections {
    override val actionId: Int
        get() = R.id.action_gameSelectionListFragment_to_gameFragment

    /**
     * Builds a new Bundle on every read, holding both ids as strings.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("game_id", this.gameId)
        result.putString("host_id", this.hostId)
        return result
      }
  }
}
