// Stand-in for Realm Java's io.realm.ImportFlag, passed through the project's generated copy code.
package io.realm;

public enum ImportFlag {
    CHECK_SAME_VALUES_BEFORE_SET
}
