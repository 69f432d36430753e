/*
 * Lists the error codes and maps a code string back to one of them.
 */
package mobi.evraren.sayest.domain.entities

/**
 * Domain error codes. The LOCAL_ codes are raised on the device; the others may arrive as the
 * code string of a server error response.
 */
enum class ErrorCode {
    UNKNOWN,
    LOCAL_UNAUTHORIZED,
    LOCAL_NO_NETWORK,
    LOCAL_INVALID_CREDENTIALS;

    companion object {

        /**
         * Matches the code by constant name; null or an unknown code gives UNKNOWN.
         */
        fun parse(code: String?): ErrorCode {
            // The comparison is exact and case-sensitive, so "local_no_network" gives UNKNOWN, as
            // does null, because no name equals null.
            return values().firstOrNull { it.name == code } ?: UNKNOWN
        }
    }
}
