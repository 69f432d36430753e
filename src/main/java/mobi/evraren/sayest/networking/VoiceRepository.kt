/*
 * Reads a whole audio file into memory, uploads it through the recognition service and emits the
 * single response as a flow.
 */
package mobi.evraren.sayest.networking

import java.io.File
import javax.inject.Inject
import kotlin.io.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import mobi.evraren.sayest.domain.entities.VoiceRecognitionResponse
import okhttp3.RequestBody.Companion.toRequestBody

class VoiceRepository @Inject constructor(
        private val voiceRecognitionService: VoiceRecognitionService
) {

    suspend fun recognizeSpeechAudio(file: File): Flow<VoiceRecognitionResponse> {
        // The flow is cold, so the read and upload start only when it is collected, and flowOn
        // runs them on the IO dispatcher.
        return flow {
            emit(voiceRecognitionService.putFile(file.readBytes().toRequestBody()))

        }.flowOn(Dispatchers.IO)
    }
}
