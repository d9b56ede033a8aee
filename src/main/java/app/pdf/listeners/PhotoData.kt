/*
 * Holds a photo's file path and optional capture details, and writes them to a Parcel in the fixed
 * order that PhotoDataCreator reads back.
 */
package app.pdf.listeners

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PhotoData(
    val filePath: String,
    val location: String? = null,
    val locationAccuracy: Double? = null,
    val createdInApp: Boolean? = null,
    val creationTime: Date? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(filePath)
        writeString(location)
        // A nullable primitive is written as a 0/1 presence flag followed by the value when
        // present. For example, 5.0 writes 1 then 5.0, and null writes only 0.
        if (locationAccuracy != null) {
            writeInt(1)
            writeDouble(locationAccuracy)
        } else {
            writeInt(0)
        }
        if (createdInApp != null) {
            writeInt(1)
            writeInt(if (createdInApp) 1 else 0)
        } else {
            writeInt(0)
        }
        writeSerializable(creationTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoData> = PhotoDataCreator()
    }
}
