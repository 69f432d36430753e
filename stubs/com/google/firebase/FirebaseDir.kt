// Stand-in support for the Firebase Cloud Firestore and Cloud Storage replacements (those
// libraries are not served here): where their files live and how their results reach the main
// thread. Not part of any Firebase API.
package com.google.firebase

import android.os.Handler
import android.os.Looper
import java.io.File

/**
 * The folder that holds the Firestore documents and Storage objects of the stand-ins.
 *
 * It is the system property `sayest.firebase.dir`, or `<java.io.tmpdir>/firebase` when that is
 * unset (on Android, java.io.tmpdir is the app's cache folder). It is read on every access, so a
 * test may point it at a folder of its own between runs.
 */
internal object FirebaseDir {
    const val PROPERTY = "sayest.firebase.dir"

    val root: File
        get() = System.getProperty(PROPERTY)?.takeIf { it.isNotEmpty() }?.let(::File)
            ?: File(System.getProperty("java.io.tmpdir"), "firebase")

    /** Folder of the Firestore collections: `<root>/firestore`. */
    val firestore: File
        get() = File(root, "firestore")

    /** Folder of the Storage objects: `<root>/storage`. */
    val storage: File
        get() = File(root, "storage")

    /** Runs [block] later on the main thread, as the real SDKs deliver their results there. */
    fun postToMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }
}
