/*
 * Reads and writes Instant as a JSON string through MoshiTemporalAccessorFormatter. Writing uses
 * ISO_INSTANT as the primary format. Reading is set up with ISO_INSTANT and ISO_OFFSET_DATE_TIME
 * as variants.
 */
package mobi.evraren.sayest.infrastructure.common.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.Instant
import java.time.format.DateTimeFormatter

class MoshiInstantAdapter : JsonAdapter<Instant>() {

    private val formatter = MoshiTemporalAccessorFormatter(
        primaryFormatter = DateTimeFormatter.ISO_INSTANT,
        readVariants = listOf(
            DateTimeFormatter.ISO_INSTANT,
            DateTimeFormatter.ISO_OFFSET_DATE_TIME
        )
    )

    override fun toJson(writer: JsonWriter, instant: Instant?) {
        when (instant) {
            null -> writer.nullValue()
            else -> writer.value(formatter.format(instant))
        }
    }

    override fun fromJson(reader: JsonReader): Instant? =
        when (reader.peek()) {
            // A JSON null token is consumed and returned as null, so the reader stays positioned
            // correctly.
            JsonReader.Token.NULL -> reader.nextNull<Instant>()
            else -> Instant.from(formatter.parse(reader.nextString()))
        }
}
