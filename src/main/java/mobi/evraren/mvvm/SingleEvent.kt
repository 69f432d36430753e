package mobi.evraren.mvvm

/**
 * A wrapper class that is used to pass [LiveData] in order to treat it as a "single event". The
 * content that is wrapped is handed out only once through [getContentIfNotHandled]. In a sense,
 * it treats the content of the [LiveData] as an event.
 *
 * [peekContent] still gives access to the content after it has been handled.
 */
data class SingleEvent<out T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /**
     * Return content if it has not been handled previously, otherwise - null
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content and marks it handled. A null content returns
        // null either way, so it looks the same as an already handled event.
        return if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Return content whether it has been handled or not
     */
    fun peekContent(): T = content

    // The handled flag takes part in equality as well as the content
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SingleEvent<*>

        if (content != other.content) return false
        if (hasBeenHandled != other.hasBeenHandled) return false

        return true
    }

    /**
     * The hash includes the mutable handled flag, so it changes after the first
     * getContentIfNotHandled call.
     */
    override fun hashCode(): Int {
        var result = content?.hashCode() ?: 0
        result = 31 * result + hasBeenHandled.hashCode()
        return result
    }
}
