// Stand-in for the Firebase Cloud Firestore Kotlin extensions (firebase-firestore-ktx, not served
// here): the entry point of the small working replacement.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

/** The one [FirebaseFirestore] instance. */
val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
