/*
 * Mutable score holding currentValue against maxValue, both zero by default, under parentId.
 */
package mobi.evraren.sayest.domain.entities.score

data class GameScore(var scoreItemId:String = "", var parentId:String = "", var currentValue:Int = 0, var maxValue:Int = 0)
