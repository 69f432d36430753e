package mobi.evraren.sayest.common

import androidx.lifecycle.ViewModel

/**
 * Common parent of the screens' view models, so base screens can hold any of them.
 */
open class BaseViewModel : ViewModel()
