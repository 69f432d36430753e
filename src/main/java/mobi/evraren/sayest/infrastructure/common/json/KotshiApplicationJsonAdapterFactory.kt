/*
 * Lets Moshi find the generated Kotshi adapters for four model classes by raw class. It returns
 * null for any other class, and for any request that carries annotations, so Moshi moves on to
 * other factories or its built-in adapters.
 */
package mobi.evraren.sayest.infrastructure.common.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import mobi.evraren.sayest.infrastructure.auth.local.DbSession
import mobi.evraren.sayest.infrastructure.auth.local.KotshiDbSessionJsonAdapter
import mobi.evraren.sayest.infrastructure.auth.remote.ApiLoginRequest
import mobi.evraren.sayest.infrastructure.auth.remote.ApiSession
import mobi.evraren.sayest.infrastructure.auth.remote.KotshiApiLoginRequestJsonAdapter
import mobi.evraren.sayest.infrastructure.auth.remote.KotshiApiSessionJsonAdapter
import mobi.evraren.sayest.infrastructure.common.remote.error.ApiErrorResponse
import mobi.evraren.sayest.infrastructure.common.remote.error.KotshiApiErrorResponseJsonAdapter

internal object KotshiApplicationJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // The raw type strips type arguments, so matching is by class alone.
        val rawType = Types.getRawType(type)
        // Any annotation on the request, such as a JSON qualifier, makes this factory decline,
        // leaving that request to adapters registered for the annotation.
        return if (annotations.isNotEmpty()) null
        else {
            // A new adapter instance is created on each call for a matched class.
            when (rawType) {
                DbSession::class.java -> KotshiDbSessionJsonAdapter()
                ApiLoginRequest::class.java -> KotshiApiLoginRequestJsonAdapter()
                ApiSession::class.java -> KotshiApiSessionJsonAdapter()
                // Only this adapter is constructed with the Moshi instance that made the request.
                ApiErrorResponse::class.java -> KotshiApiErrorResponseJsonAdapter(moshi)
                else -> null
            }
        }
    }
}
