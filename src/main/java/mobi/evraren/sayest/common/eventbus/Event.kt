package mobi.evraren.sayest.common.eventbus

/**
 * Base event class for handling errors.
 * For handling different cases instantiate this class with corresponding parameters or
 * subclass this.
 */
open class Event(
    val error: Throwable?,
    val requestCode: Int = REQUEST_GENERAL
) {

    /**
     * Builds an event without an error, so hasError() returns false.
     */
    constructor(requestCode: Int = REQUEST_GENERAL) : this(null, requestCode)

    companion object {
        // Default request code for events not tied to a specific request.
        const val REQUEST_GENERAL = -1
    }

    /**
     * Check if this event holds an error.
     */
    fun hasError(): Boolean = error != null
}
