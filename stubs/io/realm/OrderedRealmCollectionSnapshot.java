// Stand-in for Realm Java's io.realm.OrderedRealmCollectionSnapshot (in-memory Realm engine
// stand-in): the objects of a RealmResults at one moment.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class OrderedRealmCollectionSnapshot<E> extends AbstractList<E> {
    private final List<E> items;

    OrderedRealmCollectionSnapshot(List<E> items) { this.items = items; }

    @Override public E get(int location) { return items.get(location); }

    @Override public int size() { return items.size(); }

    public boolean deleteAllFromRealm() {
        boolean any = false;
        for (E e : items) {
            if (e instanceof RealmModel && RealmObject.isValid((RealmModel) e) && RealmObject.isManaged((RealmModel) e)) {
                RealmObject.deleteFromRealm((RealmModel) e);
                any = true;
            }
        }
        return any;
    }
}
