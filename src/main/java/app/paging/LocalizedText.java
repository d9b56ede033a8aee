package app.paging;

import layout.LayoutResult;

import runtime.ComposeContext;

/**
 * Contract for text elements that can be formatted and laid out.
 */
public interface LocalizedText {
    /**
     * Formats the text for the given context.
     */
    String formatText(ComposeContext context);

    /**
     * @return true if the text should be rendered.
     */
    boolean isVisible();

    /**
     * Resolves the layout for rendering this text.
     */
    LayoutResult resolveLayout(ComposeContext composer);
}
