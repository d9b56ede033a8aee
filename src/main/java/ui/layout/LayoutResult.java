/*
 * Immutable measure result holding a width, a height and an alignment-line map;
 * LayoutScopeDelegate.layout returns it, and dispose has nothing to release.
 */
package ui.layout;

import java.util.Map;

public final class LayoutResult implements MeasureResult {
    public final int width, height;
    public final Map alignmentLines;

    public LayoutResult(int width, int height, Map alignmentLines) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }

    @Override
    public final Map getAlignmentLines() {
        return alignmentLines;
    }

    @Override
    public final void dispose() {
    }

}
