// Stand-in for Realm Java's io.realm.DynamicRealm (in-memory Realm engine stand-in): a Realm of the
// same store, opened without the model classes.
package io.realm;

public class DynamicRealm extends BaseRealm {
    private DynamicRealm(RealmConfiguration configuration) {
        super(configuration);
        referenceCount = 1;
    }

    public static DynamicRealm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        return new DynamicRealm(configuration);
    }

    @Override
    public void close() {
        if (--referenceCount <= 0) {
            if (inTransaction) cancelTransaction();
            removeAllChangeListeners();
            closed = true;
        }
    }
}
