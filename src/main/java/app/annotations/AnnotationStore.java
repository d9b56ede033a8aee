package app.annotations;

import java.util.LinkedHashMap;

/**
 * The PDF viewer's annotation store (app.pdf.listeners.ViewerViewModel holds one for as long as it lives).
 * Written from its caller, which only creates it: annotations kept by key.
 */
public final class AnnotationStore extends LinkedHashMap<Object, Object> {
}
