/*
 * Parcelable wrapper around a Bundle of event parameters. It is iterable through a separate
 * iterator class, and is written to a Parcel as one bundle field inside an object header.
 */
package app.measurement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.ScreenInfo;

import java.util.Iterator;

public final class EventParams extends parcel.AbstractParcelable implements Iterable {
    public static final Parcelable.Creator<EventParams> CREATOR = new OrganizationSettings();
    public final Bundle bundle;

    public EventParams(Bundle bundle) {
        this.bundle = bundle;
    }

    public static Bundle getBundle(EventParams params) {
        return params.bundle;
    }

    public final Double getValue() {
        // getDouble returns 0.0 for a missing key, so an absent value reads as 0.0 rather than
        // null.
        return this.bundle.getDouble("value");
    }

    public final Bundle copyBundle() {
        return new Bundle(this.bundle);
    }

    @Override
    public final Iterator iterator() {
        return new EventParamsIterator(this);
    }

    @Override
    public final String toString() {
        return this.bundle.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int pos = ScreenInfo.beginObjectHeader(parcel, 20293);
        // Writes a fresh copy of the bundle rather than the held instance.
        ScreenInfo.writeBundle(parcel, 2, this.copyBundle());
        ScreenInfo.finishObjectHeader(parcel, pos);
    }
}
