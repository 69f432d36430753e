package mobi.evraren.sayest.infrastructure.common.remote.error

import mobi.evraren.sayest.domain.entities.DomainException
import mobi.evraren.sayest.domain.entities.ErrorCode
import retrofit2.HttpException

class ApiErrorResponseMapper {
    fun toEntity(error: HttpException, item: ApiErrorResponse): DomainException {
        // The HttpException, with its status and response, is chained as the cause. The code
        // string is mapped by ErrorCode.parse.
        return DomainException(ErrorCode.parse(item.code)).apply { initCause(error) }
    }

    /**
     * Each of these builders sets the cause once, through initCause.
     */
    fun toUnauthorizedEntity(cause: Throwable): DomainException {
        return DomainException(ErrorCode.LOCAL_UNAUTHORIZED).apply { initCause(cause) }
    }

    fun toNetworkEntity(cause: Throwable): DomainException {
        return DomainException(ErrorCode.LOCAL_NO_NETWORK).apply { initCause(cause) }
    }
}
