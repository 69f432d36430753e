/*
 * Keeps selection items under an id, with a separate mutable list that holds a shuffled order.
 */
package mobi.evraren.sayest.domain.entities.learning

data class GameSelectionList(
    val id: String = "",
    val gameSelectionListItems: List<GameSelectionListItem> = emptyList(),
    var shuffledGameSelectionListItems: List<GameSelectionListItem> = emptyList()
)
