/*
 * Immutable user attribute holding a name, a timestamp, an origin, a type number and at most one
 * value among long, double and string. It is built from raw fields, from an arbitrary object or
 * from a builder, and writeToParcel emits each part under a numbered field.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import common.PhotoCallback;
import safeparcel.BaseParcelable;
import serialization.ParcelWriter;

public final class UserAttributeParcel extends BaseParcelable {
    public static final Parcelable.Creator<UserAttributeParcel> CREATOR = new UserAttributeCreator();
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    /**
     * Raw-field constructor. For type 1 the double value comes from the float argument widened to
     * double (1.5f gives 1.5), and the double argument is ignored. For any other type the float is
     * ignored.
     */
    public UserAttributeParcel(int i, String str, long j, Long l, Float f, String str2, String str3, Double d) {
        this.type = i;
        this.name = str;
        this.timestamp = j;
        this.longValue = l;
        if (i == 1) {
            this.doubleValue = f != null ? Double.valueOf(f.doubleValue()) : null;
        } else {
            this.doubleValue = d;
        }
        this.stringValue = str2;
        this.origin = str3;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers run from 1 to 8 and skip 5. The size given to writeHeader matches the
        // value that follows: 4 for the int, 8 for long and double.
        int h = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.type);
        ParcelWriter.writeString(parcel, 2, this.name);
        ParcelWriter.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        Long l = this.longValue;
        // A null long or double is left out of the parcel entirely rather than written with a
        // marker.
        if (l != null) {
            ParcelWriter.writeHeader(parcel, 4, 8);
            parcel.writeLong(l.longValue());
        }
        ParcelWriter.writeString(parcel, 6, this.stringValue);
        ParcelWriter.writeString(parcel, 7, this.origin);
        Double d = this.doubleValue;
        if (d != null) {
            ParcelWriter.writeHeader(parcel, 8, 8);
            parcel.writeDouble(d.doubleValue());
        }
        ParcelWriter.finishObject(parcel, h);
    }

    /**
     * Checks long, then double, then string, so the first non-null value wins; returns null when
     * none is set.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        return str != null ? str : null;
    }

    /**
     * Always produces type 2. Only Long, String and Double values are stored; for example, an
     * Integer 5 or a Float throws IllegalArgumentException. A null value leaves all three value
     * fields null.
     */
    public UserAttributeParcel(long j, Object obj, String str, String str2) {
        PhotoCallback.checkNotEmpty(str);
        this.type = 2;
        this.name = str;
        this.timestamp = j;
        this.origin = str2;
        if (obj == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (obj instanceof Long) {
            this.longValue = (Long) obj;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (obj instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) obj;
            return;
        }
        if (obj instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double) obj;
            this.stringValue = null;
            return;
        }
        String str3 = "User attribute given of un-supported type";
        throw new IllegalArgumentException(str3);

    }

    public UserAttributeParcel(UserAttributeBuilder userAttributeBuilder) {
        this(userAttributeBuilder.timestamp, userAttributeBuilder.value, userAttributeBuilder.name, userAttributeBuilder.origin);
    }
}
