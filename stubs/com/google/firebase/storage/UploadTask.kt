// Stand-in for Firebase Cloud Storage (not served here): the upload handle of the small working
// replacement, a Task that completes once the file has been copied in.
package com.google.firebase.storage

import android.app.Activity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import java.util.concurrent.Executor

/**
 * A Task of an upload; every call is forwarded to the Task the upload completes, and the listener
 * methods return this task so that they chain.
 */
class UploadTask internal constructor(
    private val delegate: Task<TaskSnapshot>
) : Task<UploadTask.TaskSnapshot>() {

    /** The state of a finished upload: how many bytes were stored. */
    class TaskSnapshot internal constructor(val bytesTransferred: Long)

    /**
     * Unlike Cloud Storage's UploadTask, this one has no pause, resume, cancel or progress
     * listeners, and its TaskSnapshot holds only bytesTransferred, with no totalByteCount or
     * metadata.
     */
    override fun addOnSuccessListener(listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { delegate.addOnSuccessListener(listener) }

    override fun addOnSuccessListener(activity: Activity, listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { delegate.addOnSuccessListener(activity, listener) }

    override fun addOnSuccessListener(executor: Executor, listener: OnSuccessListener<in TaskSnapshot>): UploadTask =
        apply { delegate.addOnSuccessListener(executor, listener) }

    override fun addOnFailureListener(listener: OnFailureListener): UploadTask =
        apply { delegate.addOnFailureListener(listener) }

    override fun addOnFailureListener(activity: Activity, listener: OnFailureListener): UploadTask =
        apply { delegate.addOnFailureListener(activity, listener) }

    override fun addOnFailureListener(executor: Executor, listener: OnFailureListener): UploadTask =
        apply { delegate.addOnFailureListener(executor, listener) }

    override fun addOnCompleteListener(listener: OnCompleteListener<TaskSnapshot>): UploadTask =
        apply { delegate.addOnCompleteListener(listener) }

    override fun addOnCompleteListener(activity: Activity, listener: OnCompleteListener<TaskSnapshot>): UploadTask =
        apply { delegate.addOnCompleteListener(activity, listener) }

    override fun addOnCompleteListener(executor: Executor, listener: OnCompleteListener<TaskSnapshot>): UploadTask =
        apply { delegate.addOnCompleteListener(executor, listener) }

    override fun addOnCanceledListener(listener: OnCanceledListener): UploadTask =
        apply { delegate.addOnCanceledListener(listener) }

    override fun addOnCanceledListener(activity: Activity, listener: OnCanceledListener): UploadTask =
        apply { delegate.addOnCanceledListener(activity, listener) }

    override fun addOnCanceledListener(executor: Executor, listener: OnCanceledListener): UploadTask =
        apply { delegate.addOnCanceledListener(executor, listener) }

    override fun <R> continueWith(continuation: Continuation<TaskSnapshot, R>): Task<R> =
        delegate.continueWith(continuation)

    override fun <R> continueWith(executor: Executor, continuation: Continuation<TaskSnapshot, R>): Task<R> =
        delegate.continueWith(executor, continuation)

    override fun <R> continueWithTask(continuation: Continuation<TaskSnapshot, Task<R>>): Task<R> =
        delegate.continueWithTask(continuation)

    override fun <R> continueWithTask(executor: Executor, continuation: Continuation<TaskSnapshot, Task<R>>): Task<R> =
        delegate.continueWithTask(executor, continuation)

    override fun <R> onSuccessTask(continuation: SuccessContinuation<TaskSnapshot, R>): Task<R> =
        delegate.onSuccessTask(continuation)

    override fun <R> onSuccessTask(executor: Executor, continuation: SuccessContinuation<TaskSnapshot, R>): Task<R> =
        delegate.onSuccessTask(executor, continuation)

    override fun getException(): Exception? = delegate.exception

    override fun getResult(): TaskSnapshot = delegate.result

    override fun <X : Throwable> getResult(exceptionType: Class<X>): TaskSnapshot = delegate.getResult(exceptionType)

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun isComplete(): Boolean = delegate.isComplete

    override fun isSuccessful(): Boolean = delegate.isSuccessful
}
