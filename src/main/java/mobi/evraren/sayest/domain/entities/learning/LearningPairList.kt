/*
 * Bundles an id with a list of learning pairs, parcelable through @Parcelize, with both fields
 * empty by default.
 */
package mobi.evraren.sayest.domain.entities.learning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearningPairList(val id:String = "", val learningPairs: List<LearningPair> = listOf()):Parcelable
