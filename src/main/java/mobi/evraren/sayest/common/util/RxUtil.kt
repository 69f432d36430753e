/*
 * Null-tolerant helpers that release RxJava subscriptions, skipping null arguments.
 */
package mobi.evraren.sayest.common.util

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

fun dispose(vararg disposables: Disposable?) {

    for (d in disposables) {
        d?.dispose()
    }
}

fun clearDisposable(disposable: CompositeDisposable?) {

    if (disposable != null) {
        // clear() disposes the contents but keeps the container reusable.
        disposable.clear()
    }
}
