/*
 * Carries the one navigation argument, a game list id that defaults to "en", and moves it to and
 * from a Bundle or a SavedStateHandle under the key game_list_id. Both readers tell a missing key
 * from a null value: a missing key falls back to "en", while a stored null throws
 * IllegalArgumentException.
 */
package mobi.evraren.sayest.learning.selection

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GameSelectionListFragmentArgs(
  val gameListId: String = "en"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("game_list_id", this.gameListId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("game_list_id", this.gameListId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GameSelectionListFragmentArgs {
      // Sets the class loader before any value is read from the bundle.
      bundle.classLoader = GameSelectionListFragmentArgs::class.java.classLoader
      val __gameListId : String?
      if (bundle.containsKey("game_list_id")) {
        __gameListId = bundle.getString("game_list_id")
        if (__gameListId == null) {
          throw IllegalArgumentException("Argument \"game_list_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        __gameListId = "en"
      }
      return GameSelectionListFragmentArgs(__gameListId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GameSelectionListFragmentArgs {
      // Mirrors fromBundle, with the same key, default and null check.
      val __gameListId : String?
      if (savedStateHandle.contains("game_list_id")) {
        __gameListId = savedStateHandle["game_list_id"]
        if (__gameListId == null) {
          throw IllegalArgumentException("Argument \"game_list_id\" is marked as non-null but was passed a null value")
        }
      } else {
        __gameListId = "en"
      }
      return GameSelectionListFragmentArgs(__gameListId)
    }
  }
}
