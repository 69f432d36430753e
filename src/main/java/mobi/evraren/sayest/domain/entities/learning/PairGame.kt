/*
 * Immutable record of a game id, game type string and pair-list id.
 */
package mobi.evraren.sayest.domain.entities.learning

data class PairGame(val id:String = "", val gameType:String = "", val pairListId:String = "")
