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

    /** The in-memory store hands out no frozen objects. */
    public static boolean isFrozen(RealmModel object) { return false; }

    public static boolean load(RealmModel object) { return true; }

    public static Realm getRealm(RealmModel object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore == null) return null;
        // When the calling thread has no open instance of the store, this gives another thread's
        // instance, or null once all are closed; Realm instead gives the instance the object was
        // obtained through.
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

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmObjectChangeListener<E> listener) { addChangeListener((E) this, listener); }

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(RealmChangeListener<E> listener) { addChangeListener((E) this, listener); }

    public final void removeChangeListener(RealmObjectChangeListener listener) { removeChangeListener(this, listener); }

    public final void removeChangeListener(RealmChangeListener listener) { removeChangeListener(this, listener); }

    public final void removeAllChangeListeners() { removeAllChangeListeners(this); }

    /** Called after each committed change of the object's store, on the looper it was added on. */
    public static <E extends RealmModel> void addChangeListener(E object, RealmObjectChangeListener<E> listener) {
        listen(object, listener, () -> listener.onChange(object, () -> !isValid(object)));
    }

    public static <E extends RealmModel> void addChangeListener(E object, RealmChangeListener<E> listener) {
        listen(object, listener, () -> listener.onChange(object));
    }

    private static void listen(RealmModel object, Object listener, Runnable call) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        Realm realm = getRealm(object);
        if (realm == null) throw new IllegalArgumentException("Cannot add listener from this unmanaged RealmObject (created outside of Realm)");
        realm.addListener(new ObjectListener(object, listener, call));
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmObjectChangeListener listener) {
        unlisten(object, listener);
    }

    public static <E extends RealmModel> void removeChangeListener(E object, RealmChangeListener<E> listener) {
        unlisten(object, listener);
    }

    public static <E extends RealmModel> void removeAllChangeListeners(E object) {
        unlisten(object, null);
    }

    private static void unlisten(RealmModel object, Object listener) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore == null) return;
        MemoryStore store = ((RealmObject) object).realmStore;
        synchronized (store.listeners) {
            store.listeners.removeIf(e -> e[1] instanceof ObjectListener && ((ObjectListener) e[1]).object == object
                    && (listener == null || ((ObjectListener) e[1]).listener == listener));
        }
    }

    private static final class ObjectListener implements RealmChangeListener<Object> {
        final RealmModel object;
        final Object listener;
        final Runnable call;

        ObjectListener(RealmModel object, Object listener, Runnable call) {
            this.object = object;
            this.listener = listener;
            this.call = call;
        }

        @Override
        public void onChange(Object realm) { call.run(); }
    }
}
