/*
 * Holds the arguments for the video screen and converts them to and from a Bundle or a
 * SavedStateHandle under the keys vid_ids, parent_game_id and host_id. Both from methods apply the
 * same rules. vid_ids must be present and non-null, while the other two keys fall back to "en"
 * when absent but throw when present with a null value. toBundle pairs with fromBundle, and
 * toSavedStateHandle pairs with fromSavedStateHandle, so each pair round-trips the same three
 * values.
 */
package mobi.evraren.sayest.learning

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class YoutubeFragmentArgs(
  public val vidIds: Array<String>,
  public val parentGameId: String = "en",
  public val hostId: String = "en"
) : NavArgs {
  /**
   * Each call builds a new Bundle, so the caller owns the result.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("vid_ids", this.vidIds)
    result.putString("parent_game_id", this.parentGameId)
    result.putString("host_id", this.hostId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("vid_ids", this.vidIds)
    result.set("parent_game_id", this.parentGameId)
    result.set("host_id", this.hostId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): YoutubeFragmentArgs {
      // Setting this class's loader lets the bundle unmarshal its contents with the app's classes
      // before any key is read.
      bundle.setClassLoader(YoutubeFragmentArgs::class.java.classLoader)
      val __vidIds : Array<String>
      // containsKey separates an absent key from one stored as null. vid_ids has no default, so
      // both cases throw IllegalArgumentException.
      if (bundle.containsKey("vid_ids")) {
        __vidIds = bundle.getStringArray("vid_ids") ?:
            throw IllegalArgumentException("Argument \"vid_ids\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"vid_ids\" is missing and does not have an android:defaultValue")
      }
      val __parentGameId : String
      // For example, a bundle holding only vid_ids yields parentGameId "en" and hostId "en". A
      // parent_game_id explicitly stored as null still throws.
      if (bundle.containsKey("parent_game_id")) {
        __parentGameId = bundle.getString("parent_game_id") ?:
            throw IllegalArgumentException("Argument \"parent_game_id\" is marked as non-null but was passed a null value.")
      } else {
        __parentGameId = "en"
      }
      val __hostId : String
      if (bundle.containsKey("host_id")) {
        __hostId = bundle.getString("host_id") ?:
            throw IllegalArgumentException("Argument \"host_id\" is marked as non-null but was passed a null value.")
      } else {
        __hostId = "en"
      }
      return YoutubeFragmentArgs(__vidIds, __parentGameId, __hostId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): YoutubeFragmentArgs {
      // Declared nullable because the handle's indexed get can return null. Every path either
      // assigns a checked non-null value or throws, so the smart cast lets it reach the
      // constructor as non-null.
      val __vidIds : Array<String>?
      if (savedStateHandle.contains("vid_ids")) {
        __vidIds = savedStateHandle["vid_ids"]
        if (__vidIds == null) {
          throw IllegalArgumentException("Argument \"vid_ids\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"vid_ids\" is missing and does not have an android:defaultValue")
      }
      val __parentGameId : String?
      if (savedStateHandle.contains("parent_game_id")) {
        __parentGameId = savedStateHandle["parent_game_id"]
        if (__parentGameId == null) {
          throw IllegalArgumentException("Argument \"parent_game_id\" is marked as non-null but was passed a null value")
        }
      } else {
        // The same "en" fallback as fromBundle keeps the two restore paths consistent.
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
      return YoutubeFragmentArgs(__vidIds, __parentGameId, __hostId)
    }
  }
}
