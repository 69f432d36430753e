package mobi.evraren.sayest.common.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Read-only view of a MutableLiveData, so observers cannot set values.
 */
fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this
