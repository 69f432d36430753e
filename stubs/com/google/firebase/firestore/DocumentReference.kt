// Stand-in for Firebase Cloud Firestore (not served here): a document of the small working
// replacement, i.e. the JSON file `<dir>/firestore/<collection>/<id>.json`.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseDir
import java.io.File
import java.io.IOException

/**
 * A document. Each operation does its file work at once and completes its Task on the main thread.
 */
class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    private val documentId: String
) {

    private val file: File
        get() = File(firestore.collectionDir(collectionPath), documentId + FirebaseFirestore.JSON_SUFFIX)

    /** Reads the document; a missing document gives a snapshot whose `exists()` is false. */
    fun get(): Task<DocumentSnapshot> {
        val source = TaskCompletionSource<DocumentSnapshot>()
        val outcome = runCatching {
            val file = file
            val json = if (file.isFile) file.readText() else null
            DocumentSnapshot(firestore, collectionPath, documentId, json)
        }
        FirebaseDir.postToMain {
            outcome.fold(
                onSuccess = { source.setResult(it) },
                onFailure = { source.setException(failure("read", it)) }
            )
        }
        return source.task
    }

    /** Replaces the document with [data] written as JSON through Moshi. */
    fun set(data: Any): Task<Void> {
        val source = TaskCompletionSource<Void>()
        val outcome = runCatching {
            // Any value is written here, strings and lists included. Firestore's set throws
            // IllegalArgumentException unless the data maps to named fields.
            val json = firestore.anyAdapter.toJson(data)
            val target = file
            val dir = target.parentFile!!
            if (!dir.isDirectory && !dir.mkdirs()) {
                throw IOException("Could not create folder $dir")
            }
            val temp = File(dir, ".${target.name}.tmp")
            temp.writeText(json)
            if (!temp.renameTo(target)) {
                temp.delete()
                target.writeText(json)
            }
        }
        complete(source, outcome, "write")
        return source.task
    }

    /** Deletes the document; deleting a missing document succeeds. */
    fun delete(): Task<Void> {
        val source = TaskCompletionSource<Void>()
        val outcome = runCatching {
            val target = file
            if (target.exists() && !target.delete()) {
                throw IOException("Could not delete $target")
            }
        }
        complete(source, outcome, "delete")
        return source.task
    }

    private fun complete(source: TaskCompletionSource<Void>, outcome: Result<Unit>, action: String) {
        if (outcome.isSuccess) {
            firestore.collectionChanged(collectionPath)
        }
        FirebaseDir.postToMain {
            outcome.fold(
                onSuccess = { source.setResult(null) },
                onFailure = { source.setException(failure(action, it)) }
            )
        }
    }

    private fun failure(action: String, cause: Throwable): Exception =
        cause as? FirebaseFirestoreException
            ?: FirebaseFirestoreException("Could not $action document '$collectionPath/$documentId': ${cause.message}", cause)
}
