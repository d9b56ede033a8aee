/*
 * Holds a timestamp server URL with optional credentials and carries it through a Parcel;
 * writeToParcel and the Parcel constructor must keep the same field order: url, username,
 * password.
 */
package com.pspdfkit.signatures.timestamp

import android.os.Parcel
import android.os.Parcelable

data class TimestampData(
    val url: String,
    val username: String? = null,
    val password: String? = null,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            writeString(url)
            writeString(username)
            writeString(password)
        }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TimestampData> {
        override fun createFromParcel(parcel: Parcel): TimestampData = TimestampData(parcel)

        override fun newArray(size: Int): Array<TimestampData?> = arrayOfNulls(size)
    }
}
