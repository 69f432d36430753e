// Stand-in for Firebase Cloud Storage (not served here): a small working replacement that keeps
// each object as the file `<dir>/storage/<path>` (see FirebaseDir).
package com.google.firebase.storage

/**
 * The storage bucket: one instance per process ([getInstance], or `Firebase.storage`).
 */
class FirebaseStorage private constructor() {

    /** The root of the bucket. */
    val reference: StorageReference
        get() = StorageReference("")

    companion object {
        private val shared: FirebaseStorage by lazy { FirebaseStorage() }

        @JvmStatic
        fun getInstance(): FirebaseStorage = shared
    }
}
