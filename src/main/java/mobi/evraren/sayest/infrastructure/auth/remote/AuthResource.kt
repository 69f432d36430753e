package mobi.evraren.sayest.infrastructure.auth.remote

/**
 * Retrofit service of the authentication API. Login is local, so it declares no endpoints.
 */
interface AuthResource
