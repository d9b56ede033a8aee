/*
 * Immutable parcelable event made of a name, parameters, origin and timestamp. One constructor
 * copies another record and swaps in a new timestamp. writeToParcel lays the fields out as
 * numbered entries 2 to 5 inside an object header.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.ScreenInfo;
import common.PhotoCallback;

public final class EventRecord extends parcel.AbstractParcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = new JobDetails();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    public EventRecord(EventRecord previous, long timestamp) {
        PhotoCallback.requireNonNull(previous);
        this.name = previous.name;
        // The params reference is shared with the source record, so both records point to the same
        // parameters.
        this.params = previous.params;
        this.origin = previous.origin;
        this.timestamp = timestamp;
    }

    public EventRecord(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        String str = this.name;
        String str2 = this.origin;
        // String.valueOf turns null params into the text "null" instead of throwing.
        String eventParams = String.valueOf(this.params);
        return "origin=" + str2 + ",name=" + str + ",params=" + eventParams;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int pos = ScreenInfo.beginObjectHeader(parcel, 20293);
        ScreenInfo.writeString(parcel, 2, this.name);
        ScreenInfo.writeParcelable(parcel, 3, this.params, flags);
        ScreenInfo.writeString(parcel, 4, this.origin);
        // Field 5 gets an explicit header declaring 8 bytes, matching the long written next;
        // changing one without the other breaks reading.
        ScreenInfo.writeSizeHeader(parcel, 5, 8);
        parcel.writeLong(this.timestamp);
        ScreenInfo.finishObjectHeader(parcel, pos);
    }
}
