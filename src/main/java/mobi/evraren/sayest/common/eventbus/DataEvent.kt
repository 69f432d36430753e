package mobi.evraren.sayest.common.eventbus

/**
 * Base class for events with data.
 */
open class DataEvent<out DATA>(val data: DATA) : Event() {

    /**
     * Error is always null here since the superclass is built with Event(), and requestCode is not
     * printed.
     */
    override fun toString(): String = "DataEvent(data=$data, retry=$error)"
}
