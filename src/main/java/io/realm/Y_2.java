package io.realm;

import converters.RealmAnyConverter;
import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Locale;

/**
 * List operator for RealmAny elements over an OsList. Each write converts the X_2 with
 * RealmAnyConverter against realm a_3 and passes the native pointer of the result to member b: a
 * calls b.j, e checks the index with b(index) and then calls b.C, and g calls b.S. c lets null or
 * X_2 through and rejects any other value with IllegalArgumentException.
 */
public final class Y_2 extends z_2 {
    @Override
    public final void a(Object value) {
        X_2 realmAnyValue = (X_2) value;
        realmAnyValue = RealmAnyConverter.convert(a_3, realmAnyValue);
        long nativePtr = realmAnyValue.a();
        b.j(nativePtr);
    }

    @Override
    public final void c(Object value) {
        if (value != null && !(value instanceof X_2)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH, "Unacceptable value type. Acceptable: %1$s, actual: %2$s .", "java.util.RealmAny", value.getClass().getName()));
        }
    }

    @Override
    public final void e(int index, Object value) {
        b(index);
        X_2 realmAnyValue = (X_2) value;
        realmAnyValue = RealmAnyConverter.convert(a_3, realmAnyValue);
        long nativePtr = realmAnyValue.a();
        b.C(index, nativePtr);
    }

    @Override
    public final void g(int index, Object value) {
        X_2 realmAnyValue = (X_2) value;
        realmAnyValue = RealmAnyConverter.convert(a_3, realmAnyValue);
        long nativePtr = realmAnyValue.a();
        b.S(index, nativePtr);
    }

    @Override
    public Object get(int index) {
        // A null read is replaced by an empty NativeRealmAny, so get returns an X_2 and never
        // null; a0_2.b then picks the holder from the value's type.
        NativeRealmAny nativeValue = (NativeRealmAny) b.s(index);
        if (nativeValue == null) {
            nativeValue = new NativeRealmAny();
        }
        a0_2 fromNativeRealmAny = a0_2.b(a_3, nativeValue);
        return new X_2(fromNativeRealmAny);
    }

    public Y_2(BaseRealm realm, OsList osList, Class clazz) {
        super(realm, osList, clazz);
    }
}
