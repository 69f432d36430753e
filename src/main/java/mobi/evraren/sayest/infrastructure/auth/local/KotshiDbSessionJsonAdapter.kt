/*
 * Serializes DbSession to and from a JSON object with a single token field, using Moshi's
 * streaming reader and writer.
 */
package mobi.evraren.sayest.infrastructure.auth.local

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.NamedJsonAdapter

/**
 * Reads and writes DbSession. token is optional, so a missing or null token reads as null.
 */
class KotshiDbSessionJsonAdapter : NamedJsonAdapter<DbSession>("KotshiJsonAdapter(DbSession)") {
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    override fun toJson(writer: JsonWriter, value: DbSession?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("token").value(value.token)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): DbSession? {
        // A top-level JSON null is consumed and returned as null rather than as an object.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options, which is 0 for token, or -1 for any
            // other name.
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        // A null token value is skipped, so token keeps what it had; for example,
                        // {"token":"a","token":null} reads as a.
                        reader.skipValue()
                    } else {
                        token = reader.nextString()
                    }
                }
                -1 -> {
                    // On -1 the name is still unread, so both the name and its value are skipped,
                    // and unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DbSession(token)
    }
}
