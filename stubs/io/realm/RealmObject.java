// Stand-in for Realm Java's io.realm.RealmObject (in-memory Realm engine stand-in): a stored
// (managed) object is the instance that its store holds; deleting it makes it invalid.
package io.realm;

public abstract class RealmObject implements RealmModel {
    // transient: neither Gson nor the store's field copies see these
    private transient MemoryStore realmStore;
    private transient boolean realmDeleted;

    static void attach(RealmObject o, MemoryStore store) {
        o.realmStore = store;
        o.realmDeleted = false;
    }

    static void detach(RealmObject o) {
        if (o.realmStore != null) o.realmDeleted = true;
        o.realmStore = null;
    }

    static MemoryStore storeOf(RealmObject o) { return o.realmStore; }

    public final boolean isValid() { return isValid(this); }

    public final boolean isManaged() { return isManaged(this); }

    public final boolean isLoaded() { return true; }

    public final boolean load() { return true; }

    public final boolean isFrozen() { return false; }

    public final void deleteFromRealm() { deleteFromRealm(this); }

    /** The calling thread's open Realm of the store that holds this object, or null when unmanaged. */
    public Realm getRealm() { return getRealm(this); }

    public static boolean isValid(RealmModel object) {
        return !(object instanceof RealmObject) || !((RealmObject) object).realmDeleted;
    }

    public static boolean isManaged(RealmModel object) {
        return object instanceof RealmObject && (((RealmObject) object).realmStore != null || ((RealmObject) object).realmDeleted);
    }

    public static boolean isLoaded(RealmModel object) { return true; }

    public static boolean load(RealmModel object) { return true; }

    public static Realm getRealm(RealmModel object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore == null) return null;
        return Realm.openInstanceOf(((RealmObject) object).realmStore);
    }

    public static void deleteFromRealm(RealmModel object) {
        if (!isManaged(object)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!isValid(object)) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        MemoryStore store = ((RealmObject) object).realmStore;
        Realm.checkWriting(store);
        store.remove(object);
    }
}
