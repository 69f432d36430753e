/*
 * A single-method contract for replacing a failed call's throwable with the one callers should
 * see.
 */
package mobi.evraren.sayest.infrastructure.common.http

/**
 * Turns a failure of an HTTP call into the error that callers receive.
 */
interface ErrorTransformer {
    fun transform(error: Throwable): Throwable
}
