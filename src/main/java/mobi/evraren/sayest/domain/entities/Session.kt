/*
 * Wraps a possibly null token as a Parcelable session. It counts as valid only when
 * isStringEmpty(token) is false, and id exposes the token only in that case, otherwise null.
 */
package mobi.evraren.sayest.domain.entities

import android.os.Parcel
import android.os.Parcelable
import mobi.evraren.sayest.commons.isStringEmpty

/**
 * Class for representing a [Session].
 */
data class Session constructor(val token: String?) : Parcelable {

    /**
     * Is this [Session] valid?
     */
    val isValid: Boolean
        get() = !isStringEmpty(token)

    val id: String?
        get() = if (isValid) token else null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the token is written, and createFromParcel reads that single string back, so the two
     * methods must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
    }

    companion object CREATOR : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel) = Session(parcel.readString())

        override fun newArray(size: Int): Array<Session?> = arrayOfNulls(size)
    }
}
