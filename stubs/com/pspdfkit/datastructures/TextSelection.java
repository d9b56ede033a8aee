// Stand-in for the PDF SDK's public com.pspdfkit.datastructures.TextSelection: selected text of one page, with
// its range in the page's text and the rectangles it covers; parcelable so a selection survives recreation.
package com.pspdfkit.datastructures;

import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.List;

public final class TextSelection implements Parcelable {
    public final int pageIndex;
    @NonNull public final Range textRange;
    @NonNull public final List<RectF> textBlocks;
    @Nullable public final String text;

    public TextSelection(int pageIndex, @NonNull Range textRange, @NonNull List<RectF> textBlocks, @Nullable String text) {
        this.pageIndex = pageIndex;
        this.textRange = textRange;
        this.textBlocks = textBlocks;
        this.text = text;
    }

    private TextSelection(Parcel in) {
        pageIndex = in.readInt();
        int start = in.readInt();
        int length = in.readInt();
        textRange = new Range(start, length);
        textBlocks = new ArrayList<>();
        in.readTypedList(textBlocks, RectF.CREATOR);
        text = in.readString();
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeInt(textRange.getStartPosition());
        dest.writeInt(textRange.getLength());
        dest.writeTypedList(textBlocks);
        dest.writeString(text);
    }

    public static final Creator<TextSelection> CREATOR = new Creator<TextSelection>() {
        @Override public TextSelection createFromParcel(Parcel source) { return new TextSelection(source); }
        @Override public TextSelection[] newArray(int size) { return new TextSelection[size]; }
    };
}
