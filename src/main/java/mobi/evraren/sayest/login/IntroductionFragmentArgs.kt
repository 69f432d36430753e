/*
 * Holds the single "language" navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle; when the key is missing, it falls back to "en".
 */
package mobi.evraren.sayest.login

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class IntroductionFragmentArgs(
        val language: String = "en"
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IntroductionFragmentArgs {
            // Sets the class loader before reading, so values in the bundle resolve with this
            // class's loader.
            bundle.classLoader = IntroductionFragmentArgs::class.java.classLoader
            return IntroductionFragmentArgs(
                    if (bundle.containsKey("language")) {
                        // A key that is present but holds null throws instead of falling back to
                        // "en"; only a missing key gets the default.
                        bundle.getString("language") ?: throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value.")
                    } else {
                        "en"
                    }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): IntroductionFragmentArgs {
            return IntroductionFragmentArgs(
                    if (savedStateHandle.contains("language")) {
                        // This follows the same rule for SavedStateHandle: a missing key gives
                        // "en", and a stored null throws.
                        savedStateHandle.get<String>("language") ?: throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value")
                    } else {
                        "en"
                    }
            )
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("language", this.language)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["language"] = this.language
        return result
    }
}
