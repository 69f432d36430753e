// Stand-in for Firebase Cloud Firestore (not served here): the snapshot callback of the small
// working replacement.
package com.google.firebase.firestore

/**
 * Receives a snapshot, or an error (then [value] is null).
 */
fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}
