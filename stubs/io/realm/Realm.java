// Stand-in for Realm Java's io.realm.Realm (in-memory Realm engine stand-in): each configuration
// name is its own store, kept for the life of the process; writes happen in transactions.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class Realm extends BaseRealm {
    /** Open instances: one per store and thread. */
    private static final Map<MemoryStore, Map<Thread, Realm>> OPEN = new HashMap<>();
    private static final ExecutorService ASYNC = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "realm-async");
        t.setDaemon(true);
        return t;
    });
    private static RealmConfiguration defaultConfiguration;
    private static Context applicationContext;

    private Realm(RealmConfiguration configuration) {
        super(configuration);
    }

    public static synchronized void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() { return defaultConfiguration; }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        MemoryStore store = MemoryStore.forName(configuration.getRealmFileName());
        synchronized (OPEN) {
            // Instances are keyed by file name and thread only, so opening a name again with a
            // configuration that differs in other settings quietly reuses the first instance here,
            // unlike Realm, which throws IllegalArgumentException when one file is opened with
            // differing configurations.
            Map<Thread, Realm> perThread = OPEN.computeIfAbsent(store, k -> new HashMap<>());
            Realm realm = perThread.get(Thread.currentThread());
            if (realm == null) {
                realm = new Realm(configuration);
                perThread.put(Thread.currentThread(), realm);
            }
            realm.referenceCount++;
            return realm;
        }
    }

    static void release(BaseRealm realm) {
        synchronized (OPEN) {
            if (realm.closed) return;
            if (--realm.referenceCount > 0) return;
            Map<Thread, Realm> perThread = OPEN.get(realm.store);
            if (perThread != null) perThread.remove(realm.thread);
        }
        if (realm.inTransaction) realm.cancelTransaction();
        realm.removeAllChangeListeners();
        realm.closed = true;
    }

    /** The calling thread's open instance of a store, else any open one, else null. */
    static Realm openInstanceOf(MemoryStore store) {
        synchronized (OPEN) {
            Map<Thread, Realm> perThread = OPEN.get(store);
            if (perThread == null || perThread.isEmpty()) return null;
            Realm mine = perThread.get(Thread.currentThread());
            return mine != null ? mine : perThread.values().iterator().next();
        }
    }

    /** Stored objects change only inside a write transaction of their store on this thread. */
    static void checkWriting(MemoryStore store) {
        if (!store.writeLock.isHeldByCurrentThread() || (store.reading == Thread.currentThread() && store.writeLock.getHoldCount() == 1)) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Removes every object of a file; no instance of it may be open. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        MemoryStore store = MemoryStore.forName(configuration.getRealmFileName());
        synchronized (OPEN) {
            Map<Thread, Realm> perThread = OPEN.get(store);
            if (perThread != null && !perThread.isEmpty()) {
                throw new IllegalStateException("It's not allowed to delete the file associated with an open Realm. Remember to close() all the instances of the Realm before deleting its file: " + configuration.getPath());
            }
        }
        store.clearAll();
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return RealmQuery.of(this, clazz);
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) { addListener(listener); }

    public void removeChangeListener(RealmChangeListener<Realm> listener) { removeListener(listener); }

    // ---- writes ----

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnError onError) {
        return executeTransactionAsync(transaction, null, onError);
    }

    /** Runs the transaction on a background thread; the callbacks run on this thread's looper. */
    public RealmAsyncTask executeTransactionAsync(final Transaction transaction, final Transaction.OnSuccess onSuccess,
                                                  final Transaction.OnError onError) {
        checkIfValid();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        // With no looper on the calling thread, the callbacks run on the background thread here,
        // unlike Realm, which throws IllegalStateException when onSuccess or onError is passed
        // from a thread without a looper.
        Looper looper = Looper.myLooper();
        final Handler handler = looper == null ? null : new Handler(looper);
        final RealmConfiguration config = configuration;
        final Future<?> future = ASYNC.submit(() -> {
            Throwable failure = null;
            Realm background = Realm.getInstance(config);
            try {
                background.executeTransaction(transaction);
            } catch (Throwable e) {
                failure = e;
            } finally {
                background.close();
            }
            final Throwable error = failure;
            Runnable callback = () -> {
                if (error == null) {
                    if (onSuccess != null) onSuccess.onSuccess();
                } else if (onError != null) {
                    onError.onError(error);
                }
            };
            if (handler != null) handler.post(callback);
            else callback.run();
        });
        return new RealmAsyncTask() {
            @Override public void cancel() { future.cancel(false); }

            @Override public boolean isCancelled() { return future.isCancelled(); }
        };
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        checkIfInTransaction();
        checkObject(object);
        return store(object, false);
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        checkIfInTransaction();
        checkObject(object);
        return store(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealm(o));
        return out;
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealmOrUpdate(o));
        return out;
    }

    public void insert(RealmModel object) {
        copyToRealm(object);
    }

    public void insert(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) insert(o);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) insertOrUpdate(o);
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmModel> E store(E object, boolean update) {
        return (E) store.store(object, update, new IdentityHashMap<>());
    }

    private void checkObject(RealmModel object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        if (object instanceof RealmObject && !RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Managed objects which are deleted cannot be copied into Realm.");
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        checkIfInTransaction();
        if (MemoryStore.primaryKey(clazz) != null) {
            throw new io.realm.exceptions.RealmException("'" + clazz.getSimpleName() + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        E object = MemoryStore.newInstance(clazz);
        store.add(object);
        return object;
    }

    /** createObject as the generated proxies call it: with the primary key value, if the class has one. */
    public <E extends RealmModel> E e0(Class<E> clazz, Object primaryKeyValue, java.util.List<String> excludeFields) {
        return MemoryStore.primaryKey(clazz) == null ? createObject(clazz) : createObject(clazz, primaryKeyValue);
    }

    /** createObject as the project's generated mediator calls it for a class without a primary key. */
    public <E extends RealmModel> E f0(Class<E> clazz, java.util.List<String> excludeFields) {
        return createObject(clazz);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        checkIfInTransaction();
        java.lang.reflect.Field key = MemoryStore.primaryKey(clazz);
        if (key == null) {
            throw new io.realm.exceptions.RealmException("'" + clazz.getSimpleName() + "' has no primary key defined, use 'createObject(Class<E>)' instead.");
        }
        if (store.findByPrimaryKey(clazz, primaryKeyValue) != null) {
            throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .(" + clazz.getSimpleName() + ")");
        }
        E object = MemoryStore.newInstance(clazz);
        MemoryStore.write(object, key, primaryKeyValue);
        store.add(object);
        return object;
    }

    /**
     * Creates an object from a JSON object whose keys are field names. Dates may be milliseconds,
     * "/Date(ms)/" or ISO-8601; a stored primary key throws RealmPrimaryKeyConstraintException.
     */
    public <E extends RealmModel> E createObjectFromJson(Class<E> clazz, String json) {
        checkIfValid();
        checkIfInTransaction();
        if (clazz == null || json == null || json.isEmpty()) return null;
        com.google.gson.JsonObject object;
        try {
            object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new io.realm.exceptions.RealmException("Could not create JSON object from string", e);
        }
        E created = MemoryStore.newInstance(clazz);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        for (java.lang.reflect.Field f : MemoryStore.fields(clazz)) {
            if (!object.has(f.getName())) continue;
            com.google.gson.JsonElement value = object.get(f.getName());
            Object converted;
            if (value.isJsonNull()) converted = null;
            else if (f.getType() == java.util.Date.class) converted = jsonDate(value);
            else converted = gson.fromJson(value, f.getGenericType());
            if (converted == null && f.getType().isPrimitive()) continue;
            MemoryStore.write(created, f, converted);
        }
        return copyToRealm(created);
    }

    private static java.util.Date jsonDate(com.google.gson.JsonElement value) {
        if (value.getAsJsonPrimitive().isNumber()) return new java.util.Date(value.getAsLong());
        String text = value.getAsString();
        if (text.startsWith("/Date(")) text = text.substring(6, text.indexOf(')'));
        try {
            return new java.util.Date(Long.parseLong(text));
        } catch (NumberFormatException notMillis) {
            return java.util.Date.from(java.time.OffsetDateTime.parse(text).toInstant());
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        checkIfInTransaction();
        store.clear(clazz);
    }

    // ---- detached copies ----

    public <E extends RealmModel> E copyFromRealm(E object) {
        return copyFromRealm(object, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E object, int maxDepth) {
        checkIfValid();
        checkCopyFrom(object);
        // A negative maxDepth is accepted here, unlike Realm, which throws
        // IllegalArgumentException for it.
        return MemoryStore.detachedCopy(object, 0, maxDepth, new IdentityHashMap<>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        return copyFromRealm(objects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects, int maxDepth) {
        checkIfValid();
        if (objects == null) return new ArrayList<>(0);
        ArrayList<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> done = new IdentityHashMap<>();
        for (E o : objects) {
            checkCopyFrom(o);
            out.add(MemoryStore.detachedCopy(o, 0, maxDepth, done));
        }
        return out;
    }

    private void checkCopyFrom(RealmModel object) {
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        if (!RealmObject.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        if (!RealmObject.isValid(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }
}
