// Stand-in for Realm Java's io.realm.RealmResults (in-memory Realm engine stand-in): a live list
// that runs its query again whenever its store has changed since it last looked.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private List<Object> rows;
    private long seenVersion = -1;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private List<Object> rows() {
        long now = query.realm.store.version;
        if (rows == null || now != seenVersion) {
            rows = query.run();
            seenVersion = now;
        }
        return rows;
    }

    @SuppressWarnings("unchecked")
    @Override
    public E get(int location) { return (E) rows().get(location); }

    @Override
    public int size() { return rows().size(); }

    public Realm getRealm() { return query.getRealm(); }

    public boolean isValid() { return !query.realm.isClosed(); }

    public boolean isManaged() { return true; }

    /**
     * This stub always reports loaded because rows are computed on first access; in Realm, results
     * from an async query report false until their query has finished.
     */
    public boolean isLoaded() { return true; }

    public boolean load() { return true; }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(0);
    }

    public E first(E defaultValue) { return isEmpty() ? defaultValue : get(0); }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return get(size() - 1);
    }

    public E last(E defaultValue) { return isEmpty() ? defaultValue : get(size() - 1); }

    /** The objects as they are now; it doesn't change when the store does. */
    @SuppressWarnings("unchecked")
    public OrderedRealmCollectionSnapshot<E> createSnapshot() {
        return new OrderedRealmCollectionSnapshot<>((List<E>) new ArrayList<>(rows()));
    }

    /** A query on these results. */
    public RealmQuery<E> where() {
        final RealmResults<E> self = this;
        return new RealmQuery<>(query.realm, query.clazz, () -> new ArrayList<>(self.rows()));
    }

    public RealmResults<E> sort(String fieldName) { return where().sort(fieldName).findAll(); }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) { return where().sort(fieldName, sortOrder).findAll(); }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) { return where().sort(fieldNames, sortOrders).findAll(); }

    public Number sum(String fieldName) { return RealmQuery.sumOf(rows(), MemoryStore.resolve(query.clazz, fieldName), fieldName); }

    public double average(String fieldName) { return RealmQuery.averageOf(rows(), MemoryStore.resolve(query.clazz, fieldName), fieldName); }

    public Number min(String fieldName) { return RealmQuery.extremeOf(rows(), MemoryStore.resolve(query.clazz, fieldName), fieldName, -1); }

    public Number max(String fieldName) { return RealmQuery.extremeOf(rows(), MemoryStore.resolve(query.clazz, fieldName), fieldName, 1); }

    public Date minDate(String fieldName) { MemoryStore.resolve(query.clazz, fieldName); return (Date) RealmQuery.extremeOfValue(rows(), fieldName, -1); }

    public Date maxDate(String fieldName) { MemoryStore.resolve(query.clazz, fieldName); return (Date) RealmQuery.extremeOfValue(rows(), fieldName, 1); }

    public boolean deleteAllFromRealm() {
        List<Object> now = new ArrayList<>(rows());
        if (now.isEmpty()) return false;
        Realm.checkWriting(query.realm.store);
        for (Object row : now) query.realm.store.remove(row);
        return true;
    }

    public boolean deleteFirstFromRealm() {
        if (isEmpty()) return false;
        RealmObject.deleteFromRealm((RealmModel) get(0));
        return true;
    }

    public boolean deleteLastFromRealm() {
        if (isEmpty()) return false;
        RealmObject.deleteFromRealm((RealmModel) get(size() - 1));
        return true;
    }

    public void deleteFromRealm(int location) {
        RealmObject.deleteFromRealm((RealmModel) get(location));
    }

    /** Called after each committed change of the store, on the looper it was added on. */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        query.realm.addListener(new ResultsListener<>(this, listener));
    }

    /**
     * A null listener matches nothing here and is silently ignored, unlike Realm, which throws
     * IllegalArgumentException for a null listener.
     */
    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        synchronized (query.realm.store.listeners) {
            query.realm.store.listeners.removeIf(e -> e[1] instanceof ResultsListener
                    && ((ResultsListener<?>) e[1]).results == this && ((ResultsListener<?>) e[1]).listener == (Object) listener);
        }
    }

    public void removeAllChangeListeners() {
        synchronized (query.realm.store.listeners) {
            query.realm.store.listeners.removeIf(e -> e[1] instanceof ResultsListener && ((ResultsListener<?>) e[1]).results == this);
        }
    }

    private static final class ResultsListener<E> implements RealmChangeListener<Object> {
        final RealmResults<E> results;
        final RealmChangeListener<RealmResults<E>> listener;

        ResultsListener(RealmResults<E> results, RealmChangeListener<RealmResults<E>> listener) {
            this.results = results;
            this.listener = listener;
        }

        @Override
        public void onChange(Object realm) { listener.onChange(results); }
    }
}
