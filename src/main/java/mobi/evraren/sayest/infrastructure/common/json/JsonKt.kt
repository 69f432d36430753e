/*
 * Top-level helpers over the shared adapters from Json: serialize to compact or
 * four-space-indented text, and parse text back. The reified versions take the type from T, while
 * the last one takes an explicit Type.
 */
@file:JvmName("JsonKt")

package mobi.evraren.sayest.infrastructure.common.json

import java.io.IOException
import java.lang.reflect.Type
import timber.log.Timber

inline fun <reified T> toJson(item: T): String {
    return Json.createAdapter<T>(T::class.java).toJson(item)
}

inline fun <reified T> toPrettyJson(item: T): String {
    return Json.createAdapter<T>(T::class.java)
        .indent(
            "    "
        )
        .toJson(item)
}

inline fun <reified T> fromJson(rawJson: String): T? {
    // T::class.java drops type arguments, so for a generic type such as a list the Type overload
    // is needed.
    val type: Type = T::class.java
    // Only IOException is caught, logged and turned into null, so null means either a JSON null or
    // a failed read.
    return try {
        Json.createAdapter<T>(type).fromJson(rawJson)
    } catch (e: IOException) {
        Timber.e(e, "fromJson type=$type")
        null
    }
}

fun <T> fromJson(rawJson: String, typeToken: Type): T? {
    return try {
        Json.createAdapter<T>(typeToken).fromJson(rawJson)
    } catch (e: IOException) {
        Timber.e(e, "fromJson type=$typeToken")
        null
    }
}
