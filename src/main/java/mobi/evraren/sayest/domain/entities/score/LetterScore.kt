/*
 * Pairs a float videoScore with GameScore entries keyed by string, and each instance gets its own
 * default HashMap.
 */
package mobi.evraren.sayest.domain.entities.score

data class LetterScore(var scoreItemId:String = "", var parentId:String = "", var videoScore:Float = 0f, var gameScores:MutableMap<String, GameScore> = hashMapOf())
