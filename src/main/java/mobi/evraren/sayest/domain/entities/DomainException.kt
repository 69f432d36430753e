/*
 * Carries an ErrorCode with an optional cause and a message that by default names the code. The
 * companion builds the unknown and unauthorized cases, and isFor lets callers test which code was
 * raised.
 */
package mobi.evraren.sayest.domain.entities

/**
 * Custom exception for domain errors.
 */
class DomainException : Exception {

    /**
     * Gets the domain error code of this exception.
     */
    val code: ErrorCode

    constructor(
        code: ErrorCode,
        cause: Throwable? = null,
        message: String? = "DomainException: errorCode=$code"
    ) : super(message) {
        this.code = code

        // The cause is attached after super(message) because that superclass constructor takes
        // only a message.
        if (cause != null) {
            initCause(cause)
        }
    }

    /**
     * Passes null explicitly, so the default text is skipped and the message stays null.
     */
    constructor(code: ErrorCode, cause: Throwable) : this(code, cause, null)

    constructor(code: ErrorCode, message: String) : this(code, null, message)

    fun isFor(errorCode: ErrorCode): Boolean {
        return errorCode === code
    }

    companion object {

        fun unknown(): DomainException {
            return DomainException(ErrorCode.UNKNOWN)
        }

        fun unauthorized(cause: Throwable? = null): DomainException {
            return DomainException(ErrorCode.LOCAL_UNAUTHORIZED, cause)
        }
    }
}
