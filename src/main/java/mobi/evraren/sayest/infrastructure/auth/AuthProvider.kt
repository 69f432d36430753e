package mobi.evraren.sayest.infrastructure.auth

import javax.inject.Inject
import mobi.evraren.sayest.domain.gateway.AuthGateway
import mobi.evraren.sayest.infrastructure.auth.remote.ApiSessionMapper
import mobi.evraren.sayest.infrastructure.auth.remote.AuthResource

/**
 * Remote side of [AuthGateway], backed by [AuthResource]. Sessions are opened locally in this app,
 * so no remote call is made.
 */
class AuthProvider @Inject constructor(
    private val res: AuthResource,
    private val sessionMapper: ApiSessionMapper
) : AuthGateway
