// Stand-in for Realm Java's io.realm.ProxyState, the state a generated *RealmProxy holds (its
// Realm and row). The in-memory store never creates proxies: this exists so that they compile.
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    private final E model;
    public BaseRealm realm;
    public Row row;
    public boolean underConstruction = true;
    public boolean acceptDefaultValue;
    public List<String> excludeFields;

    public ProxyState(E model) {
        this.model = model;
    }

    public BaseRealm getRealm$realm() { return realm; }

    public Row getRow$realm() { return row; }

    public boolean isUnderConstruction() { return underConstruction; }

    public boolean getAcceptDefaultValue$realm() { return acceptDefaultValue; }

    public void setRealm$realm(BaseRealm realm) { this.realm = realm; }

    public void setRow$realm(Row row) { this.row = row; }

    public void setAcceptDefaultValue$realm(boolean acceptDefaultValue) { this.acceptDefaultValue = acceptDefaultValue; }

    public void setExcludeFields$realm(List<String> excludeFields) { this.excludeFields = excludeFields; }

    public void setConstructionFinished() {
        underConstruction = false;
        excludeFields = null;
    }
}
