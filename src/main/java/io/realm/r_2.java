/*
 * List adapter that stores float elements in an OsList. Incoming values are checked by c to be
 * null or a Number, then narrowed to float before each append, insert or set on the list handle b.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

public final class r_2 extends z_2 {
    @Override
    public final void a(Object value) {
        // Any Number is narrowed with floatValue, so precision beyond float's 24-bit mantissa is
        // lost; for example 16777217L is stored as 16777216.
        float floatValue = ((Number) value).floatValue();
        this.b.f(floatValue);
    }

    @Override
    public final void c(Object value) {
        // Null passes this check; any non-Number value fails with a message naming its actual
        // class.
        if (value != null && !(value instanceof Number)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.lang.Number", value.getClass().getName()));
        }
    }

    public r_2(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }

    @Override
    public final void e(int index, Object value) {
        float floatValue = ((Number) value).floatValue();
        this.b.y(floatValue, index);
    }

    @Override
    public final void g(int index, Object element) {
        float floatValue = ((Number) element).floatValue();
        this.b.O(index, floatValue);
    }

    @Override
    public Object get(int location) {
        // The element read from the list handle is returned cast to Float.
        return (Float) this.b.s(location);
    }
}
