// Stand-in for Realm Java's io.realm.RealmList (in-memory Realm engine stand-in): a plain list that
// a stored object holds; its elements are stored objects once the owner is stored.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {
    private final List<E> items;

    public RealmList() { items = new ArrayList<>(); }

    @SafeVarargs
    public RealmList(E... objects) {
        if (objects == null) throw new IllegalArgumentException("The objects argument cannot be null");
        items = new ArrayList<>(Arrays.asList(objects));
    }

    @Override public E get(int location) { return items.get(location); }

    @Override public int size() { return items.size(); }

    @Override public E set(int location, E object) { return items.set(location, object); }

    @Override public void add(int location, E object) { items.add(location, object); }

    @Override public E remove(int location) { return items.remove(location); }

    public boolean isManaged() { return false; }

    public boolean isValid() { return true; }

    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return items.get(0);
    }

    public E last() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("The list is empty.");
        return items.get(items.size() - 1);
    }

    /** Deletes every element from its Realm and empties the list. */
    public boolean deleteAllFromRealm() {
        if (items.isEmpty()) return false;
        for (E e : new ArrayList<>(items)) if (e instanceof RealmModel && RealmObject.isManaged((RealmModel) e)) RealmObject.deleteFromRealm((RealmModel) e);
        items.clear();
        return true;
    }
}
