/*
 * Holds a game's home-screen title, two theory video id lists and four pair-game ids; every field
 * defaults to empty, so a no-argument instance can be built.
 */
package mobi.evraren.sayest.domain.entities.learning

data class Game(
    val id: String = "",
    val homeScreenTitle: String = "",
    val enTheoryVideoIds: List<String> = emptyList(),
    val ruTheoryVideoIds: List<String> = emptyList(),
    val exposurePairGameId: String = "",
    val discriminationPairGameId: String = "",
    val pronunciationPairGameId: String = "",
    val mixedModePairGameId: String = ""
)
