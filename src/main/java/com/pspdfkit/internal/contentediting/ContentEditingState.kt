/*
 * Keeps the page index of a content-editing session and stores it in a Parcel as a single int, so
 * the state can be restored later.
 */
package com.pspdfkit.internal.contentediting

import android.os.Parcel
import android.os.Parcelable

internal class ContentEditingState(var pageIndex: Int) : Parcelable {

    /**
     * Reads the one int that writeToParcel writes, so the two must stay in step if more fields are
     * added.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageIndex)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentEditingState> {
        override fun createFromParcel(parcel: Parcel): ContentEditingState {
            return ContentEditingState(parcel)
        }

        override fun newArray(size: Int): Array<ContentEditingState?> {
            return arrayOfNulls(size)
        }
    }
}
