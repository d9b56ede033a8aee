// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeTextRange (a range of
// a page's text with the rects it covers, plain and padded for markup).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

public final class NativeTextRange {
    private final int startPosition;
    private final int length;
    private final ArrayList<NativeRectDescriptor> rects;
    private final ArrayList<NativeRectDescriptor> markupRects;

    public NativeTextRange(int startPosition, int length, ArrayList<NativeRectDescriptor> rects, ArrayList<NativeRectDescriptor> markupRects) {
        this.startPosition = startPosition;
        this.length = length;
        this.rects = rects;
        this.markupRects = markupRects;
    }

    public int getStartPosition() { return startPosition; }

    public int getLength() { return length; }

    public ArrayList<NativeRectDescriptor> getRects() { return rects; }

    public ArrayList<NativeRectDescriptor> getMarkupRects() { return markupRects; }
}
