// Stand-in for Firebase Cloud Firestore (not served here): a document read by the small working
// replacement, holding the document's JSON text.
package com.google.firebase.firestore

import java.io.IOException

/**
 * A document as read at one moment; [exists] is false when there was no document.
 */
class DocumentSnapshot internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    /** The document's id (its file name without `.json`). */
    val id: String,
    private val json: String?
) {

    fun exists(): Boolean = json != null

    /**
     * The document mapped to [valueType] through Moshi's Kotlin adapter (absent fields keep their
     * Kotlin defaults), or null when the document does not exist. A document that does not fit
     * the type throws a RuntimeException, as Firestore's mapper does.
     */
    fun <T : Any> toObject(valueType: Class<T>): T? {
        val text = json ?: return null
        try {
            // Moshi maps by constructor parameters and JSON names. Firestore's mapper instead
            // needs a no-argument constructor and fills setters or fields.
            return firestore.moshi.adapter(valueType).fromJson(text)
        } catch (e: IOException) {
            throw RuntimeException(
                "Could not deserialize document '$collectionPath/$id' to ${valueType.name}: ${e.message}", e
            )
        }
    }
}
