// Stand-in for Firebase Cloud Firestore (not served here): the handle of a snapshot listener in
// the small working replacement.
package com.google.firebase.firestore

/**
 * Returned by `addSnapshotListener`; [remove] stops further calls.
 */
interface ListenerRegistration {
    fun remove()
}
