// Stand-in for the PSPDFKit SDK's internal com.pspdfkit.internal.annotations.AnnotationPropertyMap (an
// annotation's properties by numeric key, as the native engine stores them).
package com.pspdfkit.internal.annotations;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class AnnotationPropertyMap {
    private final Map<Integer, Object> values = new HashMap<>();
    private final Set<Integer> dirtyFields = new LinkedHashSet<>();

    /** Sets [key] to [value] (null removes it) and marks the key as changed. */
    public void put(int key, Object value) {
        if (value == null) values.remove(key); else values.put(key, value);
        dirtyFields.add(key);
    }

    /** The keys set or removed since the map was created, in that order. */
    public Set<Integer> getDirtyFields() { return dirtyFields; }

    public boolean containsKey(int key) { return values.containsKey(key); }

    /** The value at [key] if it is a [type], else null. */
    public <T> T get(int key, Class<T> type) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** The value at [key] if it is a [type], else [defaultValue]. */
    public <T> T get(int key, Class<T> type, T defaultValue) {
        T value = get(key, type);
        return value != null ? value : defaultValue;
    }

    public Integer getInteger(int key) { return get(key, Integer.class); }
    public int getInteger(int key, int defaultValue) { return get(key, Integer.class, defaultValue); }
    public Float getFloat(int key) { return get(key, Float.class); }
    public float getFloat(int key, float defaultValue) { return get(key, Float.class, defaultValue); }
    public boolean getBoolean(int key, boolean defaultValue) { return get(key, Boolean.class, defaultValue); }
    public java.util.Date getDate(int key) { return get(key, java.util.Date.class); }

    /**
     * Reads the properties of [nativeAnnotation] from [nativeAnnotationManager]. The stand-in keeps no
     * engine: the values held here stay as they are.
     */
    public void syncPropertiesFromNativeAnnotation(com.pspdfkit.internal.jni.NativeAnnotationManager nativeAnnotationManager,
                                                   com.pspdfkit.internal.jni.NativeAnnotation nativeAnnotation) {}

    /**
     * Writes these properties to [nativeAnnotation] of [annotationProvider]'s document. The stand-in keeps
     * no engine, so there is nothing to write to.
     */
    public void syncPropertiesToNativeAnnotation(com.pspdfkit.annotations.AnnotationProvider annotationProvider,
                                                 com.pspdfkit.internal.jni.NativeAnnotation nativeAnnotation) {}

    public Object get(int key) { return values.get(key); }

    /** The value at [key] if it is a string, else null. */
    public String getString(int key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }
}
