/*
 * Holds one shared Moshi instance, with adapters for the two java.time types and the application
 * adapter factory registered, and builds adapters from it.
 */
package mobi.evraren.sayest.infrastructure.common.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import java.time.Instant
import java.time.OffsetDateTime

object Json {

    val engine: Moshi = createMoshi()

    private fun createMoshi(): Moshi = Moshi.Builder()
        .add(OffsetDateTime::class.java, MoshiOffsetDateTimeAdapter())
        .add(Instant::class.java, MoshiInstantAdapter())
        .add(ApplicationJsonAdapterFactory)
        .build()

    /**
     * nullSafe lets a JSON null read as null and a null value write as JSON null, instead of
     * reaching the wrapped adapter.
     */
    fun <T> createAdapter(typeToken: Type): JsonAdapter<T?> {
        return engine.adapter<T>(typeToken).nullSafe()
    }
}
