/*
 * Converts an offset date-time to epoch milliseconds through its Instant.
 */
package mobi.evraren.sayest.commons

import java.time.OffsetDateTime

fun OffsetDateTime.toEpochMilli(): Long = this.toInstant().toEpochMilli()
