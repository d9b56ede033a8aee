// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.AnnotationPropertyMap (an
// annotation's properties by numeric key, as the native engine stores them).
package com.pspdfkit.internal.annotations;

import java.util.HashMap;
import java.util.Map;

public class AnnotationPropertyMap {
    private final Map<Integer, Object> values = new HashMap<>();

    public void put(int key, Object value) { values.put(key, value); }

    public Object get(int key) { return values.get(key); }

    /** The value at [key] if it is a string, else null. */
    public String getString(int key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
