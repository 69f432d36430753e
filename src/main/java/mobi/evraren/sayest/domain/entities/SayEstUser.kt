/*
 * Holds a user's profile answers. Every property has a default, so the class can also be created
 * with no arguments.
 */
package mobi.evraren.sayest.domain.entities

data class SayEstUser(
    val userId: String = "",
    val email: String = "",
    val gender: String = "",
    val age: String = "",
    val country: String = "",
    val motherTongue: String = "",
    val otherLanguages: List<String> = emptyList(),
    val hasBeenLearningEstonianFor: Int = 0,
    val howIsLearningEstonianList: List<String> = emptyList()
)
