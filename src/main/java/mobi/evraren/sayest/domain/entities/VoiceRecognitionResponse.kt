/*
 * Holds a recognition status, string-map hypotheses and an id, each with a default.
 */
package mobi.evraren.sayest.domain.entities

data class VoiceRecognitionResponse(
    val status: Int = 0,
    val hypotheses: List<Map<String, String>> = emptyList(),
    val id: String = ""
)
