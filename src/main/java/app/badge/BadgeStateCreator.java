/*
 * Rebuilds a BadgeState from a Parcel by reading its fields in exactly the order
 * BadgeState.writeToParcel writes them. It starts from the int-argument constructor, applies the
 * same defaults as the no-argument constructor, then sets each field from the stream in turn.
 * newArray serves the platform when it needs a typed array of states.
 */
package app.badge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeStateCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public BadgeState createFromParcel(Parcel in) {
        BadgeState state = new BadgeState(0);
        state.alpha = 255;
        state.number = -2;
        state.maxNumber = -2;
        state.maxCharacterCount = -2;
        state.visible = Boolean.TRUE;
        // Reads must stay in step with the writes: styleResId first, then the nullable colours,
        // offsets and padding, then the primitive counts. A mismatch either silently swaps fields
        // of the same type or fails a cast.
        state.styleResId = in.readInt();
        state.color = (Integer) in.readSerializable();
        state.backgroundColor = (Integer) in.readSerializable();
        state.badgeTextColor = (Integer) in.readSerializable();
        state.horizontalOffset = (Integer) in.readSerializable();
        state.verticalOffset = (Integer) in.readSerializable();
        state.paddingStart = (Integer) in.readSerializable();
        state.paddingEnd = (Integer) in.readSerializable();
        state.alpha = in.readInt();
        state.text = in.readString();
        state.number = in.readInt();
        state.maxNumber = in.readInt();
        state.maxCharacterCount = in.readInt();
        // The string comes back as a plain String, so after a round trip the CharSequence fields
        // carry no styling.
        state.contentDescription = in.readString();
        state.contentDescriptionNumberless = in.readString();
        state.contentDescriptionResId = in.readInt();
        state.horizontalOffsetWithoutText = (Integer) in.readSerializable();
        state.verticalOffsetWithoutText = (Integer) in.readSerializable();
        state.horizontalOffsetWithText = (Integer) in.readSerializable();
        state.verticalOffsetWithText = (Integer) in.readSerializable();
        state.cornerRadius = (Integer) in.readSerializable();
        state.borderWidth = (Integer) in.readSerializable();
        state.shadowOffset = (Integer) in.readSerializable();
        state.elevation = (Integer) in.readSerializable();
        state.additionalHorizontalOffset = (Integer) in.readSerializable();
        state.additionalVerticalOffset = (Integer) in.readSerializable();
        state.visible = (Boolean) in.readSerializable();
        state.locale = (Locale) in.readSerializable();
        state.autoHide = (Boolean) in.readSerializable();
        return state;
    }

    @Override // android.os.Parcelable.Creator
    public BadgeState[] newArray(int size) {
        // Every element starts as null.
        return new BadgeState[size];
    }
}
