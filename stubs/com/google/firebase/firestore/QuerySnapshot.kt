// Stand-in for Firebase Cloud Firestore (not served here): the result of reading a whole
// collection in the small working replacement.
package com.google.firebase.firestore

/**
 * The documents of a collection at one moment, ordered by id.
 */
class QuerySnapshot internal constructor(
    val documents: List<DocumentSnapshot>
)
