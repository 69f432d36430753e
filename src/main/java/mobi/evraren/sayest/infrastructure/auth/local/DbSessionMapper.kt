/*
 * Converts between Session and DbSession for the preference storage, copying the token both ways.
 */
package mobi.evraren.sayest.infrastructure.auth.local

import javax.inject.Inject
import mobi.evraren.sayest.domain.entities.Session

/**
 * Maps between the domain [Session] and its stored form [DbSession]; only the token is kept.
 */
class DbSessionMapper @Inject constructor() {
    fun toEntity(item: DbSession): Session {
        // A null token in the stored form passes through unchanged.
        return Session(item.token)
    }

    fun toDb(session: Session): DbSession {
        return DbSession(session.token)
    }
}
