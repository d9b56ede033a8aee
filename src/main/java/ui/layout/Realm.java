package ui.layout;

import java.util.Map;

/**
 * A measured layout's result as {@link LayoutResult} gives it: its size, its alignment lines, and
 * a dispose call for what it holds. (The name is the one LayoutResult's declaration uses.)
 */
public interface Realm {
    int getHeight();

    int getWidth();

    Map getAlignmentLines();

    void dispose();
}
