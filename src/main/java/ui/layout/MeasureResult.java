package ui.layout;

import java.util.Map;

/**
 * A measured layout's result as {@link LayoutResult} gives it: its size, its alignment lines, and
 * a dispose call for what it holds.
 */
public interface MeasureResult {
    int getHeight();

    int getWidth();

    Map getAlignmentLines();

    void dispose();
}
