// What a RealmAny value becomes before a managed list stores it (io.realm Y_2 calls this). A value
// without a model object is stored as it is; a model object would first have to be
// copied into the Realm's native tables, which are Realm's engine's (see io.realm.internal.NativeEngine).
package converters;

import io.realm.BaseRealm;
import io.realm.D0_2;
import io.realm.X_2;
import io.realm.internal.NativeEngine;

public final class RealmAnyConverter {
    private RealmAnyConverter() {}

    public static X_2 convert(BaseRealm realm, X_2 value) {
        if (value.a instanceof D0_2) {
            throw NativeEngine.absent();
        }
        return value;
    }
}
