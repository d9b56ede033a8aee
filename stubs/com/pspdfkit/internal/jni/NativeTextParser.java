// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeTextParser (reads the
// text of a page in the native PDF engine, which this build does not have).
package com.pspdfkit.internal.jni;

import android.graphics.PointF;
import android.graphics.RectF;
import com.pspdfkit.datastructures.Range;
import java.util.ArrayList;
import java.util.List;

public abstract class NativeTextParser {
    public abstract int count();

    public abstract String text();

    public abstract String textForRange(int startPosition, int length);

    public abstract String getTextForRect(RectF rect);

    public abstract String getTextForRanges(List<Range> ranges);

    public abstract int charIndexAt(PointF point, float tolerance);

    public abstract NativeTextRange textRects();

    public abstract NativeTextRange textRectsForRange(int startPosition, int length);

    public abstract NativeTextRange textRectsBetweenPoints(PointF first, PointF last);

    public abstract ArrayList<NativeRectDescriptor> textRectsBoundedByRect(RectF rect, boolean includePartial, boolean onlyFullWords, boolean addPadding);

    public abstract NativeRectDescriptor textRectAt(PointF point, float tolerance);

    public abstract ArrayList<NativeTextRange> wordsAt(PointF point, float tolerance);
}
