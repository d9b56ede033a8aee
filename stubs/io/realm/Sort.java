// Stand-in for Realm Java's io.realm.Sort (in-memory Realm engine stand-in).
package io.realm;

public enum Sort {
    ASCENDING(true), DESCENDING(false);

    private final boolean value;

    Sort(boolean value) { this.value = value; }

    public boolean getValue() { return value; }
}
