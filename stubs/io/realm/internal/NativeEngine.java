// Part of the in-memory Realm stand-in: the io.realm.internal classes stand in for Realm's native
// tables and rows, which the in-memory store doesn't have. They exist so that the project's
// generated proxies compile; calling into them fails with this exception.
package io.realm.internal;

public final class NativeEngine {
    private NativeEngine() {}

    public static UnsupportedOperationException absent() {
        return new UnsupportedOperationException("Realm's native engine is not present: the in-memory store keeps the model objects themselves");
    }
}
