/*
 * Reads and writes OffsetDateTime as a JSON string through MoshiTemporalAccessorFormatter. Writing
 * uses ISO_OFFSET_DATE_TIME, so the offset is kept in the output. Reading lists
 * ISO_OFFSET_DATE_TIME first and ISO_INSTANT second as variants.
 */
package mobi.evraren.sayest.infrastructure.common.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class MoshiOffsetDateTimeAdapter : JsonAdapter<OffsetDateTime>() {

    private val formatter = MoshiTemporalAccessorFormatter(
        primaryFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME,
        readVariants = listOf(
            DateTimeFormatter.ISO_OFFSET_DATE_TIME,
            DateTimeFormatter.ISO_INSTANT
        )
    )

    override fun toJson(writer: JsonWriter, time: OffsetDateTime?) {
        when (time) {
            null -> writer.nullValue()
            else -> writer.value(formatter.format(time))
        }
    }

    override fun fromJson(reader: JsonReader): OffsetDateTime? =
        when (reader.peek()) {
            // A JSON null token is consumed and returned as null, so the reader stays positioned
            // correctly.
            JsonReader.Token.NULL -> reader.nextNull<OffsetDateTime>()
            else -> OffsetDateTime.from(formatter.parse(reader.nextString()))
        }
}
