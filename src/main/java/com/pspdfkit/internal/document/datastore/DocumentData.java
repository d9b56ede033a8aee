/*
 * Wraps a native per-document key-value record behind typed getters and setters for floats, ints,
 * strings and lists of each. Every method is synchronized on the instance, so concurrent callers
 * on one DocumentData take turns on the native object. Key arguments are checked for null before
 * reaching native code. Scalar number getters substitute a default when nothing is stored, while
 * string and list getters return the native result directly.
 */
package com.pspdfkit.internal.document.datastore;

import com.pspdfkit.internal.jni.NativeDocumentData;
import com.pspdfkit.internal.jni.NativeDocumentDataStore;
import com.pspdfkit.internal.utilities.Preconditions;
import com.pspdfkit.internal.utilities.Utilities;

import java.util.List;

public class DocumentData {
    private final NativeDocumentData nativeData;
    private final NativeDocumentDataStore nativeDataStore;

    public DocumentData(NativeDocumentDataStore nativeDocumentDataStore, NativeDocumentData nativeDocumentData) {
        this.nativeDataStore = nativeDocumentDataStore;
        this.nativeData = nativeDocumentData;
    }

    /**
     * Forwards to the native clear, whereas clearValue targets a single key.
     */
    public synchronized void clear() {
        this.nativeData.clear();
    }

    public synchronized void clearValue(String key) {
        Preconditions.requireArgumentNotNull(key, "key");
        this.nativeData.clearKey(key);
    }

    /**
     * Delegates with 0.0 as the default, so an absent key and a stored 0.0 look the same to the
     * caller.
     */
    public synchronized float getFloat(String key) {
        return this.getFloat(key, 0.0f);
    }

    public synchronized float getFloat(String key, float defaultValue) {
        Preconditions.requireArgumentNotNull(key, "key");
        // The native getter returns a boxed Float, with null meaning no value under this key; with
        // default 1.5, an absent key yields 1.5 and a stored 2.0 yields 2.0.
        Float storedValue = this.nativeData.getFloat(key);
        if (storedValue != null) {
            defaultValue = storedValue.floatValue();
        }
        return defaultValue;
    }

    public synchronized List<Float> getFloatList(String key) {
        Preconditions.requireArgumentNotNull(key, "key");
        return this.nativeData.getFloatList(key);
    }

    /**
     * As with getFloat, an absent key and a stored 0 both read as 0.
     */
    public synchronized int getInt(String key) {
        return this.getInt(key, 0);
    }

    public synchronized int getInt(String key, int defaultValue) {
        Preconditions.requireArgumentNotNull(key, "key");
        Integer storedValue = this.nativeData.getInt(key);
        if (storedValue != null) {
            // Unboxing happens only after the null check, so an absent key cannot throw
            // NullPointerException here.
            defaultValue = storedValue;
        }
        return defaultValue;
    }

    public synchronized List<Integer> getIntList(String key) {
        Preconditions.requireArgumentNotNull(key, "key");
        return this.nativeData.getIntList(key);
    }

    public synchronized List<String> getKeys() {
        return this.nativeData.getKeys();
    }

    public synchronized String getString(String key) {
        Preconditions.requireArgumentNotNull(key, "key");
        return this.nativeData.getString(key);
    }

    public synchronized List<String> getStringList(String key) {
        Preconditions.requireArgumentNotNull(key, "key");
        return this.nativeData.getStringList(key);
    }

    public synchronized void putFloat(String key, float value) {
        Preconditions.requireArgumentNotNull(key, "key");
        this.nativeData.putFloat(key, value);
    }

    public synchronized void putFloatList(String key, List<Float> list) {
        Preconditions.requireArgumentNotNull(key, "key");
        // Passes the caller's list through Utilities.listToArrayList before it reaches the native
        // setter; each list setter takes the same step.
        this.nativeData.putFloatList(key, Utilities.listToArrayList(list));
    }

    public synchronized void putInt(String key, int value) {
        Preconditions.requireArgumentNotNull(key, "key");
        this.nativeData.putInt(key, value);
    }

    public synchronized void putIntList(String key, List<Integer> list) {
        Preconditions.requireArgumentNotNull(key, "key");
        this.nativeData.putIntList(key, Utilities.listToArrayList(list));
    }

    /**
     * Only the key is checked; the value goes to native code as given.
     */
    public synchronized void putString(String key, String value) {
        Preconditions.requireArgumentNotNull(key, "key");
        this.nativeData.putString(key, value);
    }

    public synchronized void putStringList(String key, List<String> list) {
        Preconditions.requireArgumentNotNull(key, "key");
        this.nativeData.putStringList(key, Utilities.listToArrayList(list));
    }
}
