/*
 * Holds the two navigation arguments of the game screen, game_id and host_id, and moves them to
 * and from a Bundle or a SavedStateHandle under those keys. Both default to "en" when their key is
 * absent, so a missing key gives the same value as a default construction. The readers reject a
 * key that is present but holds null, so a value can be left out but not cleared. Each reader
 * checks the two keys in the same way and on its own.
 */
package mobi.evraren.sayest.learning.game

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Implements NavArgs so the navigation library can build it from a destination's argument bundle.
 */
data class GameFragmentArgs(
    val gameId: String = "en",
    val hostId: String = "en"
) : NavArgs {
    @Suppress("CAST_NULLABLE_TO_NON_NULLABLE_TYPE")
    fun toBundle(): Bundle {
        // Writes both keys every time, so fromBundle on this result never falls back to the
        // defaults.
        val __result = Bundle()
        __result.putString("game_id", this.gameId)
        __result.putString("host_id", this.hostId)
        return __result
    }

    @Suppress("CAST_NULLABLE_TO_NON_NULLABLE_TYPE")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("game_id", this.gameId)
        __result.set("host_id", this.hostId)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameFragmentArgs {
            // Sets the class loader that the bundle uses when it unparcels its values.
            bundle.setClassLoader(GameFragmentArgs::class.java.classLoader)
            val __gameId : String?
            if (bundle.containsKey("game_id")) {
                __gameId = bundle.getString("game_id")
                if (__gameId == null) {
                    throw IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __gameId = "en"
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
            return GameFragmentArgs(__gameId, __hostId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameFragmentArgs {
            val __gameId : String?
            if (savedStateHandle.contains("game_id")) {
                __gameId = savedStateHandle["game_id"]
                if (__gameId == null) {
                    throw IllegalArgumentException("Argument \"game_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __gameId = "en"
            }
            // Checked separately from game_id, so either key can be absent while the other is
            // present.
            val __hostId : String?
            if (savedStateHandle.contains("host_id")) {
                __hostId = savedStateHandle["host_id"]
                if (__hostId == null) {
                    throw IllegalArgumentException("Argument \"host_id\" is marked as non-null but was passed a null value")
                }
            } else {
                __hostId = "en"
            }
            return GameFragmentArgs(__gameId, __hostId)
        }
    }
}
