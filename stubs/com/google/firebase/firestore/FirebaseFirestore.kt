// Stand-in for Firebase Cloud Firestore (not served here): a small working replacement that keeps
// each document as a JSON file `<dir>/firestore/<collection>/<id>.json` (see FirebaseDir), maps
// objects through Moshi's Kotlin adapter and delivers results on the main thread as real Tasks.
package com.google.firebase.firestore

import com.google.firebase.FirebaseDir
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.io.IOException

/**
 * The database: one instance per process ([getInstance], or `Firebase.firestore`).
 */
class FirebaseFirestore private constructor() {

    /** Moshi with the Kotlin adapter, so absent JSON fields keep the Kotlin defaults. */
    internal val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /** Writes any value by its runtime type (data classes, maps, lists, strings, numbers). */
    internal val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java)

    /** Snapshot listeners by the collection folder they were registered for. */
    private val listeners = HashMap<File, MutableList<Registration>>()

    /** The collection at [collectionPath], e.g. `"users"`. */
    fun collection(collectionPath: String): CollectionReference {
        val path = collectionPath.trim('/')
        require(path.isNotEmpty()) { "Provided collection path must not be empty." }
        // Any number of segments passes here. Firestore throws unless the count is odd, as in
        // "users/u1/games".
        require(path.split('/').none { it.isEmpty() || it == "." || it == ".." }) {
            "Invalid collection path '$collectionPath'."
        }
        return CollectionReference(this, path)
    }

    // --- internals shared by the references ---

    internal fun collectionDir(collectionPath: String): File = File(FirebaseDir.firestore, collectionPath)

    /** Reads every document of a collection, ordered by id as Firestore orders them. */
    @Throws(IOException::class)
    internal fun readCollection(collectionPath: String): QuerySnapshot {
        val dir = collectionDir(collectionPath)
        val files = dir.listFiles { file -> file.isFile && file.name.endsWith(JSON_SUFFIX) }
            ?: return QuerySnapshot(emptyList())
        val documents = files.sortedBy { it.name }.map { file ->
            val id = file.name.removeSuffix(JSON_SUFFIX)
            DocumentSnapshot(this, collectionPath, id, file.readText())
        }
        return QuerySnapshot(documents)
    }

    internal fun addListener(collectionPath: String, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = Registration(collectionDir(collectionPath).absoluteFile, collectionPath, listener)
        synchronized(listeners) {
            listeners.getOrPut(registration.dir) { mutableListOf() }.add(registration)
        }
        deliver(registration)
        return registration
    }

    /** Tells every listener of the collection (in the current folder) about a write or delete. */
    internal fun collectionChanged(collectionPath: String) {
        val dir = collectionDir(collectionPath).absoluteFile
        val current = synchronized(listeners) { listeners[dir]?.toList().orEmpty() }
        current.forEach { deliver(it) }
    }

    /** Reads the collection now and hands the snapshot (or the error) to the listener on the main thread. */
    private fun deliver(registration: Registration) {
        var snapshot: QuerySnapshot? = null
        var error: FirebaseFirestoreException? = null
        try {
            snapshot = readCollection(registration.collectionPath)
        } catch (e: Exception) {
            error = FirebaseFirestoreException(
                "Could not read collection '${registration.collectionPath}': ${e.message}", e
            )
        }
        FirebaseDir.postToMain {
            if (registration.active) {
                registration.listener.onEvent(snapshot, error)
            }
        }
    }

    private inner class Registration(
        val dir: File,
        val collectionPath: String,
        val listener: EventListener<QuerySnapshot>
    ) : ListenerRegistration {
        @Volatile
        var active = true

        override fun remove() {
            active = false
            synchronized(listeners) {
                listeners[dir]?.let { list ->
                    list.remove(this)
                    if (list.isEmpty()) listeners.remove(dir)
                }
            }
        }
    }

    companion object {
        internal const val JSON_SUFFIX = ".json"

        private val shared: FirebaseFirestore by lazy { FirebaseFirestore() }

        /**
         * No FirebaseApp is needed here. Firestore's getInstance throws IllegalStateException when
         * the default app is not initialized.
         */
        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}
