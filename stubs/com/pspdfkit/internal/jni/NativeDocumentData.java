// Stand-in for the PSPDFKit SDK's native binding com.pspdfkit.internal.jni.NativeDocumentData (values
// the engine stores for a document, by key).
package com.pspdfkit.internal.jni;

import java.util.ArrayList;

/**
 * Abstract accessors put, get and clear float, int and string values and lists by key, storing
 * nothing.
 */
public abstract class NativeDocumentData {
    public abstract void clear();
    public abstract void clearKey(String key);
    public abstract ArrayList<String> getKeys();

    public abstract Float getFloat(String key);
    public abstract void putFloat(String key, float value);
    public abstract ArrayList<Float> getFloatList(String key);
    public abstract void putFloatList(String key, ArrayList<Float> value);

    public abstract Integer getInt(String key);
    public abstract void putInt(String key, int value);
    public abstract ArrayList<Integer> getIntList(String key);
    public abstract void putIntList(String key, ArrayList<Integer> value);

    public abstract String getString(String key);
    public abstract void putString(String key, String value);
    public abstract ArrayList<String> getStringList(String key);
    public abstract void putStringList(String key, ArrayList<String> value);
}
