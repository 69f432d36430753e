/*
 * Extension functions move subscription work onto the RxJava io scheduler and deliver results on
 * the Android main thread by composing one of the private transformers below. For Observable,
 * Single, Maybe and Completable, the transformer also checks any error that reaches it. When that
 * error is a DomainException for LOCAL_UNAUTHORIZED, it calls LogoutMonitor.logout(). The
 * NoUnauthorizedCheck variant only switches threads.
 */
package mobi.evraren.sayest.common.util

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers
import mobi.evraren.sayest.common.platform.LogoutMonitor
import mobi.evraren.sayest.domain.entities.DomainException
import mobi.evraren.sayest.domain.entities.ErrorCode

/**
 * Handle observer and subscription thread.
 */

fun <T> Observable<T>.backgroundToMain(): Observable<T> = compose(observableSchedulers())

fun <T> Single<T>.backgroundToMain(): Single<T> = compose(singleSchedulers())

fun <T> Maybe<T>.backgroundToMain(): Maybe<T> = compose(maybeSchedulers())

fun Completable.backgroundToMain(): Completable = compose(completableSchedulers())

fun Completable.backgroundToMainNoUnauthorizedCheck(): Completable =
    compose(completableSchedulersNoUnauthorizedCheck())

/**
 * This runs as a doOnError side effect, so the error still reaches the subscriber after logout is
 * triggered, and other error types pass through untouched.
 */
private fun checkUnauthorizedError(error: Throwable) {
    if (error is DomainException && error.isFor(ErrorCode.LOCAL_UNAUTHORIZED))
        LogoutMonitor.logout()
}

private fun completableSchedulers() = CompletableTransformer {
    // doOnError is placed after observeOn, so the unauthorized check, and any logout, runs on the
    // main thread.
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(::checkUnauthorizedError)
}

/**
 * This uses the same threading as completableSchedulers, but errors reach the subscriber without
 * the logout check.
 */
private fun completableSchedulersNoUnauthorizedCheck() = CompletableTransformer {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

private fun <T> maybeSchedulers() = MaybeTransformer<T, T> {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(::checkUnauthorizedError)
}

private fun <T> observableSchedulers() = ObservableTransformer<T, T> {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(::checkUnauthorizedError)
}

private fun <T> singleSchedulers() = SingleTransformer<T, T> {
    it.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(::checkUnauthorizedError)
}
