package mobi.evraren.sayest.commons

/**
 * Simple name of the receiver's class; called inside a companion object this is "Companion".
 */
fun Any.className(): String = javaClass.simpleName
