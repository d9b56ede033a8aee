// Stand-in for Realm Java's io.realm.internal.Freezable (a collection that can hand out a frozen
// copy), named by the project's Realm map classes. The in-memory store never freezes collections.
package io.realm.internal;

public interface Freezable<T> {
    T freeze();
}
