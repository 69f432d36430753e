/*
 * Connects ErrorTransformer to Retrofit through a custom call adapter. Each service method that
 * returns Call<T> gets an ErrorTransformingCall wrapper, which passes both thrown exceptions and
 * non-2xx responses through transform before the caller sees them. Request and response bodies are
 * converted by Moshi using the shared Json.engine. The same transformer instance serves every
 * Retrofit instance built by this factory.
 */
package mobi.evraren.sayest.infrastructure.common.http

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import mobi.evraren.sayest.infrastructure.common.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds Retrofit instances that read and write JSON through [Json.engine]. A failed call, or a
 * response with an error status, reaches the caller as the error the [ErrorTransformer] gives.
 */
class RetrofitFactory(private val errorTransformer: ErrorTransformer) {

    fun newInstance(baseUrl: String, client: OkHttpClient): Retrofit {
        // The call adapter factory is added before build, so every service created from this
        // Retrofit instance goes through it.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(ErrorTransformingCallAdapterFactory(errorTransformer))
            .addConverterFactory(MoshiConverterFactory.create(Json.engine))
            .build()
    }

    private class ErrorTransformingCallAdapterFactory(
        private val errorTransformer: ErrorTransformer
    ) : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null tells Retrofit this factory does not handle the method. That applies
            // to non-Call return types and to a raw Call with no type argument.
            if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) {
                return null
            }
            // For Call<List<Foo>> this is List<Foo>, and for Call<out Foo> it is the bound Foo.
            // Moshi uses this type to parse the body.
            val responseType = getParameterUpperBound(0, returnType)
            return object : CallAdapter<Any, Call<Any>> {
                override fun responseType(): Type = responseType

                // The adapter does not change the body type; it only wraps the call so that
                // failures are transformed.
                override fun adapt(call: Call<Any>): Call<Any> = ErrorTransformingCall(call, errorTransformer)
            }
        }
    }

    /**
     * Every method is forwarded to the wrapped call, and only the outcomes of execute and enqueue
     * change.
     */
    private class ErrorTransformingCall<T>(
        private val delegate: Call<T>,
        private val errorTransformer: ErrorTransformer
    ) : Call<T> {

        override fun execute(): Response<T> {
            val response = try {
                delegate.execute()
            } catch (e: Exception) {
                // Any exception from the delegate is thrown in its transformed form. For example,
                // with MyErrorTransformer an IOException while offline becomes the network
                // DomainException.
                throw errorTransformer.transform(e)
            }
            // Retrofit returns an error status as a normal Response. Here a 404 is wrapped in
            // HttpException and thrown in transformed form, so execute never returns an
            // unsuccessful response.
            if (!response.isSuccessful) {
                throw errorTransformer.transform(HttpException(response))
            }
            return response
        }

        override fun enqueue(callback: Callback<T>) {
            delegate.enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        // The wrapper, not the delegate, is handed to the callback, so a clone or
                        // cancel made from inside the callback keeps the transformation.
                        callback.onResponse(this@ErrorTransformingCall, response)
                    } else {
                        // Error statuses reach onFailure and never onResponse, the same as in
                        // execute.
                        callback.onFailure(this@ErrorTransformingCall, errorTransformer.transform(HttpException(response)))
                    }
                }

                override fun onFailure(call: Call<T>, t: Throwable) {
                    callback.onFailure(this@ErrorTransformingCall, errorTransformer.transform(t))
                }
            })
        }

        override fun isExecuted(): Boolean = delegate.isExecuted

        override fun cancel() = delegate.cancel()

        override fun isCanceled(): Boolean = delegate.isCanceled

        /**
         * The clone is wrapped again, so calls repeated through clone() still have their errors
         * transformed.
         */
        override fun clone(): Call<T> = ErrorTransformingCall(delegate.clone(), errorTransformer)

        override fun request(): Request = delegate.request()

        override fun timeout(): Timeout = delegate.timeout()
    }
}
