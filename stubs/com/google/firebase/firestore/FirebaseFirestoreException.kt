// Stand-in for Firebase Cloud Firestore (not served here): the error type of the small working
// replacement (a failed read, write or delete of a document file).
package com.google.firebase.firestore

/**
 * Unlike the Firestore class, this stub takes no error Code and has no getCode.
 */
class FirebaseFirestoreException(message: String, cause: Throwable? = null) : Exception(message, cause)
