// Stand-in for Realm Java's io.realm.ObjectChangeSet (in-memory Realm engine stand-in): the
// stand-in doesn't track single fields, so it only says whether the object was deleted.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();
}
