/*
 * Adapts a list of ObjectId elements to the z_2 base: each override casts between Object and
 * ObjectId and forwards to the inherited list b, passing the element index where there is one.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

public final class E_2 extends z_2 {

    public E_2(BaseRealm realm, OsList osList, Class elementClass) {
        super(realm, osList, elementClass);
    }

    @Override
    public final void a(Object object) {
        b.i((ObjectId) object);
    }

    @Override
    public final void c(Object object) {
        // Null passes validation; only a non-null value of another type is rejected, and the
        // message names both classes.
        if (object == null) {
            return;
        }

        if (!(object instanceof ObjectId)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    ObjectId.class.getName(), object.getClass().getName()));
        }
    }

    @Override
    public final void e(int index, Object value) {
        ObjectId v = (ObjectId) value;
        b.B(index, v);
    }

    @Override
    public Object get(int index) {
        ObjectId v;
        // A null element comes back as null, since casting null to ObjectId cannot fail.
        v =  (ObjectId) b.s(index);
        return v;
    }

    @Override
    public final void g(int index, Object value) {
        ObjectId v = (ObjectId) value;
        b.R(index, v);
    }
}
