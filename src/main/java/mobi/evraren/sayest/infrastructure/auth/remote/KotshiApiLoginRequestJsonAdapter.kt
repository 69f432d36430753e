/*
 * Serializes ApiLoginRequest as a JSON object with email and password strings, and rebuilds it
 * from JSON while refusing incomplete input.
 */
package mobi.evraren.sayest.infrastructure.auth.remote

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import se.ansman.kotshi.KotshiUtils
import se.ansman.kotshi.NamedJsonAdapter

/**
 * Reads and writes ApiLoginRequest. fromJson throws if email or password is missing or null.
 */
class KotshiApiLoginRequestJsonAdapter : NamedJsonAdapter<ApiLoginRequest>("KotshiJsonAdapter(ApiLoginRequest)") {
    /**
     * The order of names here fixes what selectName returns: 0 is email and 1 is password.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "password")
    override fun toJson(writer: JsonWriter, value: ApiLoginRequest?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.beginObject()
            writer.name("email").value(value.email)
            writer.name("password").value(value.password)
            writer.endObject()
        }
    }

    override fun fromJson(reader: JsonReader): ApiLoginRequest? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        var email: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        // A JSON null is skipped, leaving email null, so it counts as missing
                        // below.
                        reader.skipValue()
                    } else {
                        email = reader.nextString()
                    }
                }
                1 -> {
                    if (reader.peek() == JsonReader.Token.NULL) {
                        reader.skipValue()
                    } else {
                        password = reader.nextString()
                    }
                }
                -1 -> {
                    // An unknown name returns -1 without being consumed, so both the name and its
                    // value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Errors for both fields are collected before throwing, so {} yields one JsonDataException
        // that names both email and password.
        var errorBuilder: StringBuilder? = null
        if (email == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "email")
        }
        if (password == null) {
            errorBuilder = KotshiUtils.appendNullableError(errorBuilder, "password")
        }
        if (errorBuilder != null) {
            // reader.path is read after endObject, so it locates the object as a whole, such as $
            // for a top-level request.
            errorBuilder.append(" (at path ").append(reader.path).append(')')
            throw JsonDataException(errorBuilder.toString())
        }
        // Both values are non-null here, because a null in either one made errorBuilder non-null
        // and threw above.
        return ApiLoginRequest(email!!, password!!)
    }
}
