/*
 * Pairs two items, each with text, an IPA string, a sound file name and an alternative answer that
 * may be null.
 */
package mobi.evraren.sayest.domain.entities.learning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so a pair can be put in a Bundle.
 */
@Parcelize
data class LearningPair(
    val first: String = "",
    val firstIpa: String = "",
    val firstAlternativeAnswer: String? = "",
    val firstSoundFileName: String = "",
    val second: String = "",
    val secondIpa: String = "",
    val secondAlternativeAnswer: String? = "",
    val secondSoundFileName: String = "",
) : Parcelable
