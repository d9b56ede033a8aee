/*
 * Holds a badge's appearance and content settings as public mutable fields and carries them across
 * an Android Parcel. writeToParcel emits every field in a fixed order, and BadgeStateCreator reads
 * them back in that same order, so the two lists must change together. Nullable boxed fields go
 * through writeSerializable, so an unset value comes back as null rather than zero, while
 * primitive fields always carry a number. The no-argument constructor seeds the defaults a freshly
 * made state starts with.
 */
package app.badge;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public final class BadgeState implements Parcelable {
    /**
     * The platform uses this creator to rebuild instances, and it must read fields in exactly the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<BadgeState> CREATOR = new BadgeStateCreator();
    public int alpha;
    public Boolean autoHide;
    public Integer backgroundColor;
    public Integer badgeTextColor;
    public Integer borderWidth;
    public Integer color;
    public Integer cornerRadius;
    public CharSequence contentDescription;
    public CharSequence contentDescriptionNumberless;
    public int contentDescriptionResId;
    public Integer elevation;
    public Integer horizontalOffset;
    public Integer horizontalOffsetWithText;
    public Integer horizontalOffsetWithoutText;
    public int layoutFlag;
    public Locale locale;
    public int maxCharacterCount;
    public int maxNumber;
    public int number;
    public Integer paddingEnd;
    public Integer paddingStart;
    public Integer shadowOffset;
    public int styleResId;
    public String text;
    public Integer verticalOffset;
    public Integer verticalOffsetWithText;
    public Integer verticalOffsetWithoutText;
    public Integer additionalHorizontalOffset;
    public Integer additionalVerticalOffset;
    public Boolean visible;

    /**
     * Alpha 255 is the fully opaque value of an 8-bit channel; number, maxNumber and
     * maxCharacterCount start at -2, and visible starts as TRUE.
     */
    public BadgeState() {
        alpha = 255;
        number = -2;
        maxNumber = -2;
        maxCharacterCount = -2;
        visible = Boolean.TRUE;
    }

    // Leaves every field at its zero value; the creator fills them in.
    public BadgeState(int ignored) {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here pairs with the read at the same position in
        // BadgeStateCreator.createFromParcel; inserting, removing or swapping one line without the
        // other shifts every later field.
        dest.writeInt(this.styleResId);
        dest.writeSerializable(this.color);
        dest.writeSerializable(this.backgroundColor);
        dest.writeSerializable(this.badgeTextColor);
        dest.writeSerializable(this.horizontalOffset);
        dest.writeSerializable(this.verticalOffset);
        dest.writeSerializable(this.paddingStart);
        dest.writeSerializable(this.paddingEnd);
        dest.writeInt(this.alpha);
        dest.writeString(this.text);
        dest.writeInt(this.number);
        dest.writeInt(this.maxNumber);
        dest.writeInt(this.maxCharacterCount);
        CharSequence charSequence = this.contentDescription;
        String str = null;
        // Only the plain text of the description is written, so any spans are lost; a null
        // description is written as null.
        dest.writeString(charSequence == null ? null : charSequence.toString());
        CharSequence charSequence2 = this.contentDescriptionNumberless;
        if (charSequence2 != null) {
            str = charSequence2.toString();
        }
        dest.writeString(str);
        dest.writeInt(this.contentDescriptionResId);
        dest.writeSerializable(this.horizontalOffsetWithoutText);
        dest.writeSerializable(this.verticalOffsetWithoutText);
        dest.writeSerializable(this.horizontalOffsetWithText);
        dest.writeSerializable(this.verticalOffsetWithText);
        dest.writeSerializable(this.cornerRadius);
        dest.writeSerializable(this.borderWidth);
        dest.writeSerializable(this.shadowOffset);
        dest.writeSerializable(this.elevation);
        dest.writeSerializable(this.additionalHorizontalOffset);
        dest.writeSerializable(this.additionalVerticalOffset);
        dest.writeSerializable(this.visible);
        dest.writeSerializable(this.locale);
        dest.writeSerializable(this.autoHide);
    }
}
