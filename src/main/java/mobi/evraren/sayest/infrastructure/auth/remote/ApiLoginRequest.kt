package mobi.evraren.sayest.infrastructure.auth.remote

import se.ansman.kotshi.JsonSerializable

/**
 * Body of a login request to the authentication API.
 */
@JsonSerializable
data class ApiLoginRequest(
    val email: String,
    val password: String
)
