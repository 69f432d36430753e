package mobi.evraren.sayest.infrastructure.auth.local

import se.ansman.kotshi.JsonSerializable

/**
 * Stored form of the session, kept as JSON in shared preferences.
 */
@JsonSerializable
data class DbSession(
    val token: String?
)
