/*
 * Error body from the API: status and error text are required, the other fields optional.
 */
package mobi.evraren.sayest.infrastructure.common.remote.error

import java.time.Instant

data class ApiErrorResponse(
        val httpStatus: Int,
        val httpError: String,
        val instant: Instant?,
        val code: String?,
        val message: String?
)
