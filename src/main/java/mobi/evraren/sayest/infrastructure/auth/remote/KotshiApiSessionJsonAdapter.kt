/*
 * Converts ApiSession to and from a JSON object with a single "token" string field, using Moshi's
 * streaming JsonReader and JsonWriter. fromJson matches field names against a prepared options
 * table, records what it finds, and checks for the missing field only after the whole object has
 * been read.
 */
package mobi.evraren.sayest.infrastructure.auth.remote

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

/**
 * Reads and writes ApiSession. fromJson throws if token is missing or null.
 */
class KotshiApiSessionJsonAdapter : NamedJsonAdapter<ApiSession>("KotshiJsonAdapter(ApiSession)") {
    /**
     * Index 0 of this table is "token": selectName returns 0 for that name and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    override fun toJson(writer: JsonWriter, value: ApiSession?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("token").value(value.token)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ApiSession? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null is skipped rather than read, so token stays null and
                    // {"token":null} fails below exactly as a missing field does.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        token = reader.nextString()
                    }
                }
                -1 -> {
                    // Unknown fields such as {"token":"a","extra":1} are skipped together with
                    // their values, so extra server fields never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var errorBuilder: StringBuilder? = null
        if (token == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "token")
        }
        if (errorBuilder != null) {
            // reader.path is read after endObject, so the message names the location of the object
            // that was just closed.
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // token cannot be null here, because a null token has already thrown above.
        return ApiSession(token!!)
    }
}
