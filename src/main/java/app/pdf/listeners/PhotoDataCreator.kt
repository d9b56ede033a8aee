/*
 * Rebuilds a PhotoData from a Parcel, reading the fields in the same order writeToParcel wrote
 * them.
 */
package app.pdf.listeners

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class PhotoDataCreator : Parcelable.Creator<PhotoData> {
    override fun createFromParcel(source: Parcel) = PhotoData(
        source.readString()!!,
        source.readString(),
        if (source.readInt() == 0) {
            null
        } else {
            source.readDouble()
        },
        if (source.readInt() == 0) {
            null
        } else {
            source.readInt() != 0
        },
        source.readSerializable() as Date?
    )

    override fun newArray(size: Int) = arrayOfNulls<PhotoData>(size)
}
