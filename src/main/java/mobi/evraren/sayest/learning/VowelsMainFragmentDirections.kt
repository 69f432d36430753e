/*
 * Builds navigation directions out of the vowels main screen. Each public factory in the companion
 * object wraps its arguments in a private data class that implements NavDirections. That class
 * pairs a fixed action id with a Bundle built on demand, so callers only ever handle the
 * NavDirections interface. The Bundle keys written here must match the keys the destination reads
 * back, as YoutubeFragmentArgs does for vid_ids, parent_game_id and host_id.
 */
package mobi.evraren.sayest.learning

import android.os.Bundle
import androidx.navigation.NavDirections
import mobi.evraren.sayest.R

/**
 * The private constructor means this class is never instantiated; all use goes through the
 * companion object.
 */
class VowelsMainFragmentDirections private constructor() {
  private data class ActionVowelsMainFragmentToGameSelectionListFragment(
    public val gameListId: String = "en"
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vowelsMainFragment_to_gameSelectionListFragment

    public override val arguments: Bundle
      get() {
        // A fresh Bundle is built on every read of arguments, so changing one returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putString("game_list_id", this.gameListId)
        return result
      }
  }

  private data class ActionVowelsMainFragmentToYoutubeFragment(
    public val vidIds: Array<String>,
    public val parentGameId: String = "en",
    public val hostId: String = "en"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vowelsMainFragment_to_youtubeFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putStringArray("vid_ids", this.vidIds)
        result.putString("parent_game_id", this.parentGameId)
        result.putString("host_id", this.hostId)
        return result
      }
  }

  private data class ActionVowelsMainFragmentToGamePageHolderFragment(
    public val pairGameId: String = "null",
    public val parentGameId: String = "en",
    public val hostId: String = "en"
  ) : NavDirections {
    public override val actionId: Int = R.id.action_vowelsMainFragment_to_gamePageHolderFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // pairGameId defaults to the four-letter text "null", not a null reference, so this key
        // always holds a non-null string.
        result.putString("pair_game_id", this.pairGameId)
        result.putString("parent_game_id", this.parentGameId)
        result.putString("host_id", this.hostId)
        return result
      }
  }

  public companion object {
    /**
     * Default parameters let callers omit arguments. For example, calling with no argument yields
     * a gameListId of "en".
     */
    public fun actionVowelsMainFragmentToGameSelectionListFragment(gameListId: String = "en"):
        NavDirections = ActionVowelsMainFragmentToGameSelectionListFragment(gameListId)

    public fun actionVowelsMainFragmentToYoutubeFragment(
      vidIds: Array<String>,
      parentGameId: String = "en",
      hostId: String = "en"
    ): NavDirections = ActionVowelsMainFragmentToYoutubeFragment(vidIds, parentGameId, hostId)

    public fun actionVowelsMainFragmentToGamePageHolderFragment(
      pairGameId: String = "null",
      parentGameId: String = "en",
      hostId: String = "en"
    ): NavDirections = ActionVowelsMainFragmentToGamePageHolderFragment(pairGameId, parentGameId,
        hostId)
  }
}
