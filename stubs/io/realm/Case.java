// Stand-in for Realm Java's io.realm.Case (in-memory Realm engine stand-in).
package io.realm;

public enum Case {
    SENSITIVE(true), INSENSITIVE(false);

    private final boolean value;

    Case(boolean value) { this.value = value; }

    public boolean getValue() { return value; }
}
