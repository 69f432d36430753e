// Stand-in for Firebase Cloud Storage (not served here): an object path of the small working
// replacement, i.e. the file `<dir>/storage/<path>`.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.FirebaseDir
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException

/**
 * A path in the bucket ("" is the root). File work is done at once; Tasks complete on the main
 * thread.
 */
class StorageReference internal constructor(private val path: String) {

    /** The reference at [pathString] below this one; empty segments are dropped. */
    fun child(pathString: String): StorageReference {
        val segments = (path.split('/') + pathString.split('/')).filter { it.isNotEmpty() }
        require(segments.none { it == "." || it == ".." }) { "Invalid storage path '$pathString'." }
        return StorageReference(segments.joinToString("/"))
    }

    /** The `file:` Uri of the stored object; fails when no object is stored at this path. */
    val downloadUrl: Task<Uri>
        get() {
            // Success gives a file: Uri of the local copy, not an https download URL as in Cloud
            // Storage, and a missing object fails with FileNotFoundException, not a
            // StorageException.
            val source = TaskCompletionSource<Uri>()
            val outcome = runCatching {
                val file = file()
                if (path.isEmpty() || !file.isFile) {
                    throw FileNotFoundException("Object does not exist at location '$path'.")
                }
                Uri.fromFile(file)
            }
            FirebaseDir.postToMain {
                outcome.fold(
                    onSuccess = { source.setResult(it) },
                    onFailure = { source.setException(it as? Exception ?: RuntimeException(it)) }
                )
            }
            return source.task
        }

    /** Copies the local file [uri] (a `file:` Uri or a plain path) to this path. */
    fun putFile(uri: Uri): UploadTask {
        val source = TaskCompletionSource<UploadTask.TaskSnapshot>()
        // The copy runs at once on the calling thread, while Cloud Storage uploads in the
        // background, and only file Uris are taken here.
        val outcome = runCatching {
            require(path.isNotEmpty()) { "Cannot upload to the root of the bucket." }
            val scheme = uri.scheme
            val sourcePath = uri.path
            if ((scheme != null && scheme != "file") || sourcePath.isNullOrEmpty()) {
                throw IllegalArgumentException("Only file Uris can be uploaded here: $uri")
            }
            val from = File(sourcePath)
            if (!from.isFile) {
                throw FileNotFoundException("No file to upload at $from")
            }
            val target = file()
            val dir = target.parentFile!!
            if (!dir.isDirectory && !dir.mkdirs()) {
                throw IOException("Could not create folder $dir")
            }
            from.copyTo(target, overwrite = true)
            UploadTask.TaskSnapshot(target.length())
        }
        FirebaseDir.postToMain {
            outcome.fold(
                onSuccess = { source.setResult(it) },
                onFailure = { source.setException(it as? Exception ?: RuntimeException(it)) }
            )
        }
        return UploadTask(source.task)
    }

    private fun file(): File = if (path.isEmpty()) FirebaseDir.storage else File(FirebaseDir.storage, path)
}
