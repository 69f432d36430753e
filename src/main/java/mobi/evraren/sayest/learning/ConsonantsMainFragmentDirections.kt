/*
 * Builds navigation actions from the consonants main screen to a game selection list, a video
 * screen and a game page holder. Each companion factory returns a private data class implementing
 * NavDirections, which pairs a fixed action id with a Bundle of string arguments. The private
 * constructor means this class is never instantiated and only serves as a holder for the
 * factories.
 */
package mobi.evraren.sayest.learning

import android.os.Bundle

import androidx.navigation.NavDirections

import mobi.evraren.sayest.R

class ConsonantsMainFragmentDirections private constructor() {
  companion object {
    fun actionConsonantsMainFragmentToGameSelectionListFragment(gameListId: String = "en"):
        NavDirections = ActionConsonantsMainFragmentToGameSelectionListFragment(gameListId)

    fun actionConsonantsMainFragmentToYoutubeFragment(
      vidIds: Array<String>,
      parentGameId: String = "en",
      hostId: String = "en"
    ): NavDirections = ActionConsonantsMainFragmentToYoutubeFragment(vidIds, parentGameId, hostId)

    /**
     * The default pairGameId is the four-letter text "null", not a null reference, so the Bundle
     * always holds a non-null string.
     */
    fun actionConsonantsMainFragmentToGamePageHolderFragment(
      pairGameId: String = "null",
      parentGameId: String = "en",
      hostId: String = "en"
    ): NavDirections = ActionConsonantsMainFragmentToGamePageHolderFragment(pairGameId, parentGameId,
        hostId)
  }

  private data class ActionConsonantsMainFragmentToGameSelectionListFragment(
    val gameListId: String = "en"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_consonantsMainFragment_to_gameSelectionListFragment

    /**
     * A new Bundle is built on every read of arguments, so changes to one returned Bundle do not
     * carry into later reads.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putString("game_list_id", this@ActionConsonantsMainFragmentToGameSelectionListFragment.gameListId)
    }
  }

  /**
   * Because vidIds is an array, the generated equals and hashCode compare it by reference, so two
   * instances with the same ids in different arrays are not equal.
   */
  private data class ActionConsonantsMainFragmentToYoutubeFragment(
    val vidIds: Array<String>,
    val parentGameId: String = "en",
    val hostId: String = "en"
  ) : NavDirections {
    override val actionId: Int = R.id.action_consonantsMainFragment_to_youtubeFragment

    /**
     * The parent_game_id and host_id keys are the same ones the game page holder action uses
     * below.
     */
    override val arguments: Bundle get() = Bundle().apply {
      putStringArray("vid_ids", this@ActionConsonantsMainFragmentToYoutubeFragment.vidIds)
      putString("parent_game_id", this@ActionConsonantsMainFragmentToYoutubeFragment.parentGameId)
      putString("host_id", this@ActionConsonantsMainFragmentToYoutubeFragment.hostId)
    }
  }

  private data class ActionConsonantsMainFragmentToGamePageHolderFragment(
    val pairGameId: String = "null",
    val parentGameId: String = "en",
    val hostId: String = "en"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_consonantsMainFragment_to_gamePageHolderFragment

    override val arguments: Bundle get() = Bundle().apply {
      putString("pair_game_id", this@ActionConsonantsMainFragmentToGamePageHolderFragment.pairGameId)
      putString("parent_game_id", this@ActionConsonantsMainFragmentToGamePageHolderFragment.parentGameId)
      putString("host_id", this@ActionConsonantsMainFragmentToGamePageHolderFragment.hostId)
    }
  }
}
