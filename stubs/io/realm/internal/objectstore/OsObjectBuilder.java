// Stand-in for Realm Java's io.realm.internal.objectstore.OsObjectBuilder, with the members the
// project's generated proxies call; see io.realm.internal.NativeEngine.
package io.realm.internal.objectstore;

import io.realm.ImportFlag;
import io.realm.internal.NativeEngine;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.Set;

public class OsObjectBuilder {
    /**
     * Throws here, unlike Realm's constructor, which opens a native builder, so no instance exists
     * and no add or create call is ever reached.
     */
    public OsObjectBuilder(Table table, Set<ImportFlag> flags) {
        throw NativeEngine.absent();
    }

    public void addInteger(long columnKey, Integer value) { throw NativeEngine.absent(); }

    public void addInteger(long columnKey, Long value) { throw NativeEngine.absent(); }

    public void addString(long columnKey, String value) { throw NativeEngine.absent(); }

    public void addBoolean(long columnKey, Boolean value) { throw NativeEngine.absent(); }

    public void addDouble(long columnKey, Double value) { throw NativeEngine.absent(); }

    public void addDate(long columnKey, java.util.Date value) { throw NativeEngine.absent(); }

    /** addStringValueDictionary under the shortened name the project's generated mediator uses. */
    public void H(long columnKey, io.realm.RealmDictionary<String> value) { throw NativeEngine.absent(); }

    public UncheckedRow createNewObject() { throw NativeEngine.absent(); }

    public void updateExistingTopLevelObject() { throw NativeEngine.absent(); }
}
