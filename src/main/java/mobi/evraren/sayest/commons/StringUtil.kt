package mobi.evraren.sayest.commons

/**
 * True for null and for "", while a blank " " counts as not empty.
 */
fun isStringEmpty(value: String?): Boolean = value.isNullOrEmpty()
