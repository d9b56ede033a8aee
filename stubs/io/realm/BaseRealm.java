// Stand-in for Realm Java's io.realm.BaseRealm (in-memory Realm engine stand-in): what Realm
// instances share: their configuration, the store it names, transactions and closing.
package io.realm;

import android.os.Looper;

public abstract class BaseRealm implements java.io.Closeable {
    final RealmConfiguration configuration;
    final MemoryStore store;
    final Thread thread = Thread.currentThread();
    /** Read by the project's generated proxies, which the in-memory store doesn't use. */
    public final long threadId = thread.getId();
    public final io.realm.internal.OsSharedRealm sharedRealm = null;
    public final RealmSchema schema = new RealmSchema();
    public static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);
    int referenceCount;
    boolean closed;
    boolean inTransaction;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = MemoryStore.forName(configuration.getRealmFileName());
    }

    public RealmSchema getSchema() { return schema; }

    /** A frozen copy of this Realm (io.realm.q0_2 asks for one): the in-memory store never freezes. */
    public BaseRealm freeze() { throw io.realm.internal.NativeEngine.absent(); }

    /** What a generated proxy reads while it is constructed: its Realm, row and column keys. */
    public static final class RealmObjectContext {
        public BaseRealm realm;
        public io.realm.internal.Row row;
        public io.realm.internal.ColumnInfo columnInfo;
        public boolean acceptDefaultValue;
        public java.util.List<String> excludeFields;

        public void set(BaseRealm realm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo,
                        boolean acceptDefaultValue, java.util.List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        public void clear() {
            set(null, null, null, false, null);
        }

        /** set under the shortened name some proxies use. */
        @SuppressWarnings("unchecked")
        public void b(BaseRealm realm, io.realm.internal.Row row, io.realm.internal.ColumnInfo columnInfo,
                      boolean acceptDefaultValue, java.util.List<?> excludeFields) {
            set(realm, row, columnInfo, acceptDefaultValue, (java.util.List<String>) excludeFields);
        }

        public BaseRealm getRealm() { return realm; }

        public io.realm.internal.Row getRow() { return row; }

        public io.realm.internal.ColumnInfo getColumnInfo() { return columnInfo; }

        public boolean getAcceptDefaultValue() { return acceptDefaultValue; }

        public java.util.List<String> getExcludeFields() { return excludeFields; }
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkIfInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public RealmConfiguration getConfiguration() { return configuration; }

    public String getPath() { return configuration.getPath(); }

    /** An object by its native row key (the project's io.realm RealmAny holders read one); the in-memory store has no rows. */
    public RealmModel t(Class clazz, String className, long rowKey) { throw io.realm.internal.NativeEngine.absent(); }

    public boolean isClosed() { return closed; }

    public boolean isFrozen() { return false; }

    public boolean isInTransaction() { return !closed && inTransaction; }

    public boolean isAutoRefresh() { return true; }

    /** Stored data is shared in memory, so every instance already sees the latest state. */
    public void refresh() { checkIfValid(); }

    public boolean isEmpty() {
        checkIfValid();
        return store.isEmpty();
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + getPath());
        }
        store.writeLock.lock();
        inTransaction = true;
        store.saveForCancel();
    }

    public void commitTransaction() {
        checkIfValid();
        checkIfInTransaction();
        inTransaction = false;
        store.dropSaved();
        store.version++;
        store.writeLock.unlock();
        store.notifyListeners();
    }

    public void cancelTransaction() {
        checkIfValid();
        checkIfInTransaction();
        inTransaction = false;
        store.restoreSaved();
        store.writeLock.unlock();
    }

    public void deleteAll() {
        checkIfValid();
        checkIfInTransaction();
        store.clearAll();
    }

    void addListener(RealmChangeListener<?> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        checkIfValid();
        synchronized (store.listeners) {
            store.listeners.add(new Object[]{this, listener, Looper.myLooper()});
        }
    }

    void removeListener(RealmChangeListener<?> listener) {
        if (listener == null) throw new IllegalArgumentException("Listener should not be null");
        synchronized (store.listeners) {
            store.listeners.removeIf(e -> e[0] == this && e[1] == listener);
        }
    }

    public void removeAllChangeListeners() {
        synchronized (store.listeners) {
            store.listeners.removeIf(e -> e[0] == this);
        }
    }

    /** Realm keeps one instance per file and thread; it closes when each getInstance was closed. */
    @Override
    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        Realm.release(this);
    }
}
