package mobi.evraren.sayest.infrastructure.auth.remote

import se.ansman.kotshi.JsonSerializable

/**
 * Session returned by the authentication API.
 */
@JsonSerializable
data class ApiSession(
    val token: String
)
