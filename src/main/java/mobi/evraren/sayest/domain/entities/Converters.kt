/*
 * Converts string lists to and from comma-joined text, and maps of GameScore and lists of
 * LetterScore to and from JSON through Moshi. The Moshi instance with its Kotlin reflection
 * adapter is built first, then the init block sets the two parameterized types, then the adapters
 * are created from both, so this declaration order must be kept.
 */
package mobi.evraren.sayest.domain.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import mobi.evraren.sayest.domain.entities.score.GameScore
import mobi.evraren.sayest.domain.entities.score.LetterScore
import java.io.IOException
import java.lang.reflect.Type

class Converters {

    var moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val mapOfGameScore: Type
    private val listOfLetterScore: Type

    init {
        mapOfGameScore = Types.newParameterizedType(MutableMap::class.java, String::class.java, GameScore::class.java)
        listOfLetterScore = Types.newParameterizedType(List::class.java, LetterScore::class.java)
    }

    private val gameScoreJsonAdapter: JsonAdapter<Map<String, GameScore>> = moshi.adapter(mapOfGameScore)
    private val letterScoreJsonAdapter: JsonAdapter<List<LetterScore>> = moshi.adapter(listOfLetterScore)

    fun fromString(stringList: String): List<String> {
        // Splitting "a,b" gives ["a", "b"], but an empty string gives [""] rather than an empty
        // list, and items that contain commas do not round-trip through toString.
        return stringList.split(",")
    }

    fun toString(stringList: List<String>): String {
        return stringList.joinToString(",")
    }

    fun gameScoresToString(gameScores: Map<String, GameScore>?): String {
        return gameScoreJsonAdapter.toJson(gameScores)
    }

    fun categoryScoresToString(letterScores: List<LetterScore>?): String {
        return letterScoreJsonAdapter.toJson(letterScores)
    }

    fun stringToGameScores(json: String?): Map<String, GameScore>? {
        // A null column falls back to "{}", so it decodes to an empty map instead of failing.
        return gameScoreJsonAdapter.fromJson(json ?: "{}")
    }

    @Throws(IOException::class)
    fun stringToCategoryScores(json: String): List<LetterScore>? {
        // Unlike stringToGameScores there is no fallback, so malformed JSON reaches the caller as
        // an IOException.
        return letterScoreJsonAdapter.fromJson(json)
    }
}
