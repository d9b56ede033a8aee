// Stand-in for the PSPDFKit SDK's com.pspdfkit.datastructures.TextBlock (a run of a page's text: its
// page, its range in the page text, the rects it covers and the text itself).
package com.pspdfkit.datastructures;

import android.graphics.RectF;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TextBlock {
    public final int pageIndex;
    public final Range range;
    public final List<RectF> pageRects;
    public final String text;

    private TextBlock(int pageIndex, Range range, List<RectF> pageRects, String text) {
        this.pageIndex = pageIndex;
        this.range = range;
        this.pageRects = Collections.unmodifiableList(new ArrayList<>(pageRects));
        this.text = text;
    }

    public static TextBlock create(int pageIndex, Range range, List<RectF> pageRects, String text) {
        return new TextBlock(pageIndex, range, pageRects, text);
    }
}
