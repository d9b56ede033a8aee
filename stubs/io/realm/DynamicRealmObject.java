// Stand-in for Realm Java's io.realm.DynamicRealmObject (in-memory Realm engine stand-in): a stored
// object read by field name.
package io.realm;

public class DynamicRealmObject extends RealmObject {
    private final Object object;

    public DynamicRealmObject(RealmModel object) {
        this.object = object;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        java.lang.reflect.Field f = MemoryStore.resolve(object.getClass(), fieldName);
        return (E) MemoryStore.read(object, f);
    }
}
