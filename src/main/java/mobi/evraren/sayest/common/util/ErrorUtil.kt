package mobi.evraren.sayest.common.util

import mobi.evraren.sayest.domain.entities.DomainException
import mobi.evraren.sayest.domain.entities.ErrorCode

/**
 * Only a DomainException carries a code; every other error counts as UNKNOWN.
 */
fun Throwable.errorCode(): ErrorCode = (this as? DomainException)?.code ?: ErrorCode.UNKNOWN
