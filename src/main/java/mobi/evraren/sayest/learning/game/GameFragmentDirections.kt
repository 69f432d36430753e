/*
 * Builds the navigation actions that leave the game screen. The companion's factory methods wrap
 * their arguments in private NavDirections records, and the navigation component reads each
 * record's actionId and arguments Bundle when it navigates. The Bundle keys written here must
 * match the keys the destination reads back, such as pair_game_id, parent_game_id and host_id,
 * which GamePageHolderFragmentArgs parses.
 */
package mobi.evraren.sayest.learning.game

import android.os.Bundle
import androidx.navigation.NavDirections
import mobi.evraren.sayest.R

/**
 * The private constructor means callers only reach these actions through the companion's factory
 * methods.
 */
class GameFragmentDirections private constructor() {
    private data class ActionGameFragmentToYoutubeFragment(
        val vidIds: Array<String>,
        val parentGameId: String = "en",
        val hostId: String = "en"
    ) : NavDirections {
        override val actionId: Int = R.id.action_gameFragment_to_youtubeFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changing one returned
                // Bundle never affects the next.
                val result = Bundle()
                result.putStringArray("vid_ids", this.vidIds)
                result.putString("parent_game_id", this.parentGameId)
                result.putString("host_id", this.hostId)
                return result
            }
    }

    /**
     * When an argument is omitted, it becomes the literal four-character string "null", not a null
     * reference, so the destination sees a present key.
     */
    private data class ActionGameFragmentToGamePageHolderFragment(
        val pairGameId: String = "null",
        val parentGameId: String = "null",
        val hostId: String = "null"
    ) : NavDirections {
        override val actionId: Int = R.id.action_gameFragment_to_gamePageHolderFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pair_game_id", this.pairGameId)
                result.putString("parent_game_id", this.parentGameId)
                result.putString("host_id", this.hostId)
                return result
            }
    }

    companion object {
        /**
         * The declared return type is the NavDirections interface, which keeps the record classes
         * private. For example, actionGameFragmentToYoutubeFragment(arrayOf(id)) sends vid_ids
         * with parent_game_id and host_id both set to "en".
         */
        fun actionGameFragmentToYoutubeFragment(
            vidIds: Array<String>,
            parentGameId: String = "en",
            hostId: String = "en"
        ): NavDirections =
            ActionGameFragmentToYoutubeFragment(vidIds, parentGameId, hostId)

        fun actionGameFragmentToGamePageHolderFragment(
            pairGameId: String = "null",
            parentGameId: String = "null",
            hostId: String = "null"
        ): NavDirections =
            ActionGameFragmentToGamePageHolderFragment(pairGameId, parentGameId, hostId)
    }
}
