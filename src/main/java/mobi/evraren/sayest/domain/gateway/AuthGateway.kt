package mobi.evraren.sayest.domain.gateway

/**
 * Remote authentication. Login is local in this app, so the gateway declares no operations.
 */
interface AuthGateway
