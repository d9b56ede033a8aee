package com.pspdfkit.internal.utilities;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The idea of this class is to provide collection of listeners that's thread safe.
 * It is very simple implementation using {@link java.util.concurrent.CopyOnWriteArrayList}
 * under the hood.
 * <p>
 * This is naive implementation of the collection has some inefficiency if used too often.
 *
 * @param <T> Type of the elements in the collection.
 */
public class ListenerCollection<T> implements Iterable<T> {

    /**
     * Observer that can be registered and will get notification on collection changed.
     *
     * @param <T> The type of the elements in the collection to be observed.
     */
    public interface OnCollectionChangedListener<T> {

        /**
         * Callback that will be called once someone modifies the collection.
         *
         * @param collection Collection that was changed.
         */
        void onCollectionChanged(ListenerCollection<T> collection);
    }

    /**
     * {@link java.util.concurrent.CopyOnWriteArrayList} is used because it's thread safe
     * and also the iterators never throw {@link java.util.ConcurrentModificationException}.
     */
    private final CopyOnWriteArrayList<T> collection;

    private final OnCollectionChangedListener<T> listener;

    public ListenerCollection() {
        this(null);
    }

    /**
     * The listener may be null, in which case changes are not reported.
     */
    public ListenerCollection(OnCollectionChangedListener<T> listener) {
        this.collection = new CopyOnWriteArrayList<>();
        this.listener = listener;
    }

    private void notifyCollectionChanged() {
        if (listener != null) {
            listener.onCollectionChanged(this);
        }
    }

    /**
     * Writes through this list bypass the null checks, the duplicate checks and the change
     * notification.
     */
    public List<T> get() {
        // Copy on write collection supports this operation by returning view of the internal collection.
        return collection;
    }

    /**
     * Adds the listener only if it's not registered as a listener before.
     *
     * @param listener Listener to add.
     */
    public void add(T listener) {
        Preconditions.requireArgumentNotNull(listener, "listener");

        // The lock makes the check-and-notify pair atomic with the other mutators, so a listener
        // sees each change in order and is called on the mutating thread while the lock is held.
        synchronized (collection) {
            if (collection.addIfAbsent(listener)) {
                notifyCollectionChanged();
            }
        }
    }

    /**
     * Adds the listener to the top of the collection, if it's not already in.
     *
     * @param listener Listener to add on the top.
     */
    public void addFirst(T listener) {
        Preconditions.requireArgumentNotNull(listener, "listener");

        synchronized (collection) {
            if (!collection.contains(listener)) {
                collection.add(0, listener);
                notifyCollectionChanged();
            }
        }
    }

    /**
     * Adds the listeners only if it's not registered as a listener before.
     *
     * @param listeners Listeners to add.
     */
    public void addAll(Iterable<? extends T> listeners) {
        // We rely on the add method to check the preconditions.
        synchronized (collection) {
            // The lock is reentrant, so each nested add takes it again; holding it here keeps the
            // whole batch contiguous, but the listener still fires once per newly added element,
            // not once per batch.
            for (T listener : listeners) {
                add(listener);
            }
        }
    }

    /**
     * Removes the listener from the collection.
     *
     * @param listener Listener to be removed.
     */
    public void remove(T listener) {
        // Removing an element that is not present is a no-op and sends no notification.
        Preconditions.requireArgumentNotNull(listener, "listener");

        synchronized (collection) {
            if (collection.remove(listener)) {
                notifyCollectionChanged();
            }
        }
    }

    /**
     * Removes all listeners from the collection.
     */
    public void clear() {
        synchronized (collection) {
            // Clearing an already empty collection leaves it untouched and sends no notification.
            if (!collection.isEmpty()) {
                collection.clear();
                notifyCollectionChanged();
            }
        }
    }

    /**
     * Checks if the collection is empty.
     *
     * @return True if it doesn't contain any listeners.
     */
    public boolean isEmpty() {
        return collection.isEmpty();
    }

    @Override
    public Iterator<T> iterator() {
        // We use copy on write array list which ensures no ConcurrentModificationException.
        // This lock only ensures that we get consistent state in the list when we are making
        // an iterator.
        synchronized (collection) {
            // The iterator walks a snapshot taken now; elements added or removed later are not
            // seen by it.
            return collection.iterator();
        }
    }
}
