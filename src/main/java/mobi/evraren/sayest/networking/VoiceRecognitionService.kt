/*
 * Retrofit endpoint that uploads a raw request body by PUT and suspends until the recognition
 * response arrives.
 */
package mobi.evraren.sayest.networking

import mobi.evraren.sayest.domain.entities.VoiceRecognitionResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT

interface VoiceRecognitionService {

    @PUT("new/speech-api/v1/recognize")
    suspend fun putFile(@Body requestBody: RequestBody): VoiceRecognitionResponse
}
