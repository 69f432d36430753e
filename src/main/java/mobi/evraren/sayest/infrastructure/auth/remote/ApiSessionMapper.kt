package mobi.evraren.sayest.infrastructure.auth.remote

import javax.inject.Inject

/**
 * Maps API session payloads for [mobi.evraren.sayest.infrastructure.auth.AuthProvider]. Login is
 * local, so nothing is mapped yet.
 */
class ApiSessionMapper @Inject constructor()
