// Stand-in for the Firebase Cloud Storage Kotlin extensions (firebase-storage-ktx, not served
// here): the entry point of the small working replacement.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

/** The one [FirebaseStorage] instance. */
val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
