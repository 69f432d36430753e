/*
 * Converts the three string arguments of the game page holder screen between a typed value and
 * either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the keys
 * pair_game_id, parent_game_id and host_id. fromBundle and fromSavedStateHandle read the same keys
 * back, so a round trip yields an equal object. When reading, a missing key falls back to "en",
 * while a key that is present with a null value throws IllegalArgumentException.
 */
package mobi.evraren.sayest.learning.game

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GamePageHolderFragmentArgs(
    val pairGameId: String = "en",
    val parentGameId: String = "en",
    val hostId: String = "en"
) : NavArgs {
    /**
     * Every field is written, defaults included, so fromBundle on the result never takes a default
     * branch.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pair_game_id", this.pairGameId)
        result.putString("parent_game_id", this.parentGameId)
        result.putString("host_id", this.hostId)
        return result
    }

    /**
     * This mirrors toBundle with the same three keys, for use where a SavedStateHandle is expected
     * instead of a Bundle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pair_game_id", this.pairGameId)
        result.set("parent_game_id", this.parentGameId)
        result.set("host_id", this.hostId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GamePageHolderFragmentArgs {
            // The class loader is assigned before containsKey or getString touch the Bundle's
            // contents.
            bundle.classLoader = GamePageHolderFragmentArgs::class.java.classLoader
            val __pairGameId : String?
            if (bundle.containsKey("pair_game_id")) {
                __pairGameId = bundle.getString("pair_game_id")
                if (__pairGameId == null) {
                    throw IllegalArgumentException("Argument \"pair_game_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                // For example, an empty Bundle yields GamePageHolderFragmentArgs("en", "en",
                // "en"), while a Bundle holding pair_game_id = null throws before the other keys
                // are read.
                __pairGameId = "en"
            }
            val __parentGameId : String?
            if (bundle.containsKey("parent_game_id")) {
                __parentGameId = bundle.getString("parent_game_id")
                if (__parentGameId == null) {
                    throw IllegalArgumentException("Argument \"parent_game_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                // The keys are checked in order (pair_game_id, then parent_game_id, then host_id),
                // so the first null found decides which exception message is reported.
                __parentGameId = "en"
            }
            val __hostId : String?
            if (bundle.containsKey("host_id")) {
                __hostId = bundle.getString("host_id")
                if (__hostId == null) {
                    throw IllegalArgumentException("Argument \"host_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __hostId = "en"
            }
            return GamePageHolderFragmentArgs(__pairGameId, __parentGameId, __hostId)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                GamePageHolderFragmentArgs {
            val __pairGameId : String?
            if (savedStateHandle.contains("pair_game_id")) {
                __pairGameId = savedStateHandle["pair_game_id"]
                if (__pairGameId == null) {
                    throw IllegalArgumentException("Argument \"pair_game_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __pairGameId = "en"
            }
            val __parentGameId : String?
            if (savedStateHandle.contains("parent_game_id")) {
                __parentGameId = savedStateHandle["parent_game_id"]
                if (__parentGameId == null) {
                    throw IllegalArgumentException("Argument \"parent_game_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __parentGameId = "en"
            }
            val __hostId : String?
            if (savedStateHandle.contains("host_id")) {
                __hostId = savedStateHandle["host_id"]
                if (__hostId == null) {
                    throw IllegalArgumentException("Argument \"host_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __hostId = "en"
            }
            return GamePageHolderFragmentArgs(__pairGameId, __parentGameId, __hostId)
        }
    }
}
