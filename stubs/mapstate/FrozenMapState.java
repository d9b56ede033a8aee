// Stand-in for the pair that Realm Java's managed map hands to its manager when it freezes (a frozen
// realm and the frozen native map), under the name the project's io.realm.q0_2 imports; written from
// that caller, which only makes one.
package mapstate;

import io.realm.BaseRealm;
import io.realm.internal.OsMap;

public final class FrozenMapState {
    public final BaseRealm realm;
    public final OsMap map;

    public FrozenMapState(BaseRealm realm, OsMap map) {
        this.realm = realm;
        this.map = map;
    }
}
