/*
 * Converts Retrofit and I/O failures into DomainException through ApiErrorResponseMapper, and asks
 * NetworkMonitor about connectivity only for I/O errors. The when branches are tried in order, so
 * the most specific cases come first.
 */
package mobi.evraren.sayest.infrastructure.common.http

import java.io.IOException
import java.net.HttpURLConnection
import mobi.evraren.sayest.domain.entities.DomainException
import mobi.evraren.sayest.infrastructure.common.json.fromJson
import mobi.evraren.sayest.infrastructure.common.platform.NetworkMonitor
import mobi.evraren.sayest.infrastructure.common.remote.error.ApiErrorResponse
import mobi.evraren.sayest.infrastructure.common.remote.error.ApiErrorResponseMapper
import retrofit2.HttpException

/**
 * Maps HTTP failures to DomainException: 401 to LOCAL_UNAUTHORIZED, an I/O failure while offline
 * to LOCAL_NO_NETWORK, an error body to its code. Anything else passes through unchanged.
 */
class MyErrorTransformer(
    private val networkMonitor: NetworkMonitor,
    private val errorMapper: ApiErrorResponseMapper
) : ErrorTransformer {

    override fun transform(error: Throwable): Throwable {
        return when {
            // Errors that are already mapped pass through, so transforming the same error twice
            // gives the same result.
            error is DomainException -> error
            // This branch is checked before the general HttpException branch, so a 401 never has
            // its error body read.
            error is HttpException && error.code() == HttpURLConnection.HTTP_UNAUTHORIZED ->
                errorMapper.toUnauthorizedEntity(error)
            error is HttpException -> {
                // A body that cannot be read or parsed counts as no body.
                val item = runCatching {
                    error.response()?.errorBody()?.string()?.let { fromJson<ApiErrorResponse>(it) }
                }.getOrNull()
                // Example: a 500 whose body is not valid ApiErrorResponse JSON becomes
                // DomainException.unknown(), with the HttpException kept as its cause.
                if (item != null) errorMapper.toEntity(error, item) else DomainException.unknown().apply { initCause(error) }
            }
            // An IOException while the device is connected falls through to else and reaches the
            // caller unchanged.
            error is IOException && !networkMonitor.isConnected() -> errorMapper.toNetworkEntity(error)
            else -> error
        }
    }
}
