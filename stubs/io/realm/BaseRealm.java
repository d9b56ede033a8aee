// Stand-in for Realm Java's io.realm.BaseRealm (in-memory Realm engine stand-in): what Realm
// instances share: their configuration, the store it names, transactions and closing.
package io.realm;

import android.os.Looper;

public abstract class BaseRealm implements java.io.Closeable {
    final RealmConfiguration configuration;
    final MemoryStore store;
    final Thread thread = Thread.currentThread();
    int referenceCount;
    boolean closed;
    boolean inTransaction;

    BaseRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        this.store = MemoryStore.forName(configuration.getRealmFileName());
    }

    void checkIfValid() {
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
