// Stand-in for Realm Java's io.realm.RealmAsyncTask (in-memory Realm engine stand-in).
package io.realm;

public interface RealmAsyncTask {
    void cancel();

    boolean isCancelled();
}
