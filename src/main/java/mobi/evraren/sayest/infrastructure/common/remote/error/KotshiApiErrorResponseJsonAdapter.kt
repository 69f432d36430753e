/*
 * Converts ApiErrorResponse to and from JSON with Moshi. Writing emits all five fields in a fixed
 * order and hands instant to Moshi's Instant adapter. Reading accepts fields in any order and
 * skips unknown names. It treats a JSON null on a primitive field as absent. It fails with
 * JsonDataException, naming each missing required field (httpStatus, httpError) and the reader
 * path.
 */
package mobi.evraren.sayest.infrastructure.common.remote.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Instant
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

class KotshiApiErrorResponseJsonAdapter(moshi: Moshi) : NamedJsonAdapter<ApiErrorResponse>("KotshiJsonAdapter(ApiErrorResponse)") {
    /**
     * Looked up once from the Moshi instance; instant is the only field that goes through another
     * adapter instead of reader or writer primitives.
     */
    private val instantAdapter: JsonAdapter<Instant> = moshi.adapter(Instant::class.java, setOf(), "instant")
    /**
     * The name order fixes the indexes selectName returns: 0 is httpStatus through 4 for message,
     * matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("httpStatus", "httpError", "instant", "code", "message")
    override fun toJson(writer: JsonWriter, value: ApiErrorResponse?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("httpStatus").value(value.httpStatus)
            writer.name("httpError").value(value.httpError)
            // run makes the writer, already positioned after the name, the receiver passed to
            // instantAdapter.toJson.
            writer.name("instant").run { instantAdapter.toJson(this, value.instant) }
            writer.name("code").value(value.code)
            writer.name("message").value(value.message)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ApiErrorResponse? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var httpStatus: Int = 0
        // An Int cannot be null, so this flag records presence; without it a body lacking
        // httpStatus would decode as status 0.
        var httpStatus_set = false
        var httpError: String? = null
        var instant: Instant? = null
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null is consumed and ignored, leaving the flag false, so
                    // {"httpStatus": null} fails just like a missing field.
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        httpStatus = reader.nextInt()
                        httpStatus_set = true
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        httpError = reader.nextString()
                    }
                }
                2 -> {
                    // No null check here: the token, null or not, goes straight to instantAdapter.
                    instant = instantAdapter.fromJson(reader)
                }
                3 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        code = reader.nextString()
                    }
                }
                4 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        message = reader.nextString()
                    }
                }
                -1 -> {
                    // Index -1 means a name not in options; both the name and its value must be
                    // consumed to keep the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors are collected before throwing, so one exception reports every missing field; for
        // example {"code":"X"} names both httpStatus and httpError.
        var errorBuilder: StringBuilder? = null
        if (!httpStatus_set) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "httpStatus")
        }
        if (httpError == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "httpError")
        }
        if (errorBuilder != null) {
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // httpError is non-null here because the check above throws otherwise.
        return ApiErrorResponse(httpStatus, httpError!!, instant, code, message)
    }
}
