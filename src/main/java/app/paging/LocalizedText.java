package app.paging;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.AnnotatedString;

/**
 * Contract for text elements that can be formatted and laid out.
 */
public interface LocalizedText {
    /**
     * Formats the text for the composition of the given composer.
     */
    String string(Composer composer);

    /**
     * @return true if the text carries spans, so it is shown through {@link #annotatedString}.
     */
    boolean isAnnotated();

    /**
     * Resolves the text with its spans for rendering.
     */
    AnnotatedString annotatedString(Composer composer);
}
