// Stand-in for Firebase Cloud Firestore (not served here): a collection of the small working
// replacement, i.e. the folder `<dir>/firestore/<collection>` of JSON documents.
package com.google.firebase.firestore

/**
 * A collection of documents.
 */
class CollectionReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val path: String
) {

    /** The document [documentPath] of this collection (it need not exist yet). */
    fun document(documentPath: String): DocumentReference {
        require(documentPath.isNotEmpty()) { "Provided document path must not be empty." }
        // A slash is rejected here. Firestore accepts a relative path such as "id/sub/doc" that
        // reaches a document in a subcollection.
        require(!documentPath.contains('/') && documentPath != "." && documentPath != "..") {
            "Invalid document id '$documentPath'."
        }
        return DocumentReference(firestore, path, documentPath)
    }

    /**
     * Calls [listener] on the main thread with the collection's documents now, and again after each
     * write or delete in this collection, until the returned registration is removed.
     */
    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration =
        firestore.addListener(path, listener)
}
