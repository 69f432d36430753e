/*
 * One selectable entry: a title, a subtitle and a game id.
 */
package mobi.evraren.sayest.domain.entities.learning

data class GameSelectionListItem(
    val title: String = "",
    val subTitle: String = "",
    val gameId: String = ""
)
