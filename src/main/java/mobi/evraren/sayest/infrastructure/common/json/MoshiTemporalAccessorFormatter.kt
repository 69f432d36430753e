/*
 * Formats and parses date-time text for the JSON layer. It always writes in a single format but
 * accepts several input formats, trying them in order.
 */
package mobi.evraren.sayest.infrastructure.common.json

import com.squareup.moshi.JsonDataException
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.temporal.TemporalAccessor

/**
 * Writes date-times with primaryFormatter and reads them with the first of readVariants that
 * accepts the text.
 */
class MoshiTemporalAccessorFormatter(
    private val primaryFormatter: DateTimeFormatter,
    private val readVariants: List<DateTimeFormatter>
) {
    fun format(value: TemporalAccessor): String {
        return primaryFormatter.format(value)
    }

    /**
     * Throws JsonDataException when no variant accepts the text.
     */
    fun parse(text: String): TemporalAccessor {
        var lastError: DateTimeParseException? = null
        // The first formatter that parses the text wins, so when two patterns accept the same
        // text, the order of the list decides which one applies.
        for (formatter in readVariants) {
            try {
                return formatter.parse(text)
            } catch (e: DateTimeParseException) {
                lastError = e
            }
        }
        // The cause is only the last variant's failure. With an empty readVariants list every call
        // throws here with a null cause.
        throw JsonDataException("Cannot parse date-time '$text'", lastError)
    }
}
