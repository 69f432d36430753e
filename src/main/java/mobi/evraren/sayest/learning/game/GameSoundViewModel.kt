/*
 * Looks up a download Uri for a prerecorded sound in Firebase Storage and publishes it to
 * observers. Each getSoundUri call starts its own asynchronous lookup. On success, soundUri
 * receives the Uri wrapped in a SingleEvent. On failure, the error is only logged and nothing is
 * published.
 */
package mobi.evraren.sayest.learning.game

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.ktx.storage
import javax.inject.Inject
import mobi.evraren.mvvm.SingleEvent
import mobi.evraren.sayest.common.BaseViewModel
import mobi.evraren.sayest.common.util.asLiveData
import timber.log.Timber

class GameSoundViewModel @Inject constructor() : BaseViewModel() {
    private val _soundUri = MutableLiveData<SingleEvent<Uri>>()
    val soundUri: LiveData<SingleEvent<Uri>> = _soundUri.asLiveData()

    fun getSoundUri(soundName: String) {
        val storage = Firebase.storage
        // soundName is appended as it stands. For example, "beep.mp3" resolves to
        // prerecorded/beep.mp3, so any extension or subfolder must be part of the name.
        val storageRef = storage.reference.child("$PRERECORDED_DIRECTORY$soundName")
        // Task listeners added without an executor run on the main thread, which lets the callback
        // assign value directly.
        storageRef.downloadUrl.addOnSuccessListener { uri ->
            _soundUri.value = SingleEvent(uri)
        }.addOnFailureListener {
            Timber.e(it)
        }
    }

    companion object {
        const val PRERECORDED_DIRECTORY = "prerecorded/"
    }
}
