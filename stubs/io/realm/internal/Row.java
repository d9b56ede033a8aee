// Stand-in for Realm Java's io.realm.internal.Row (a native row), with the members the project's
// generated proxies call. Rows don't exist in the in-memory store; see NativeEngine.
package io.realm.internal;

import java.util.Date;

public interface Row {
    long getObjectKey();

    Table getTable();

    boolean isNull(long columnKey);

    long getLong(long columnKey);

    void setLong(long columnKey, long value);

    String getString(long columnKey);

    void setString(long columnKey, String value);

    boolean getBoolean(long columnKey);

    void setBoolean(long columnKey, boolean value);

    double getDouble(long columnKey);

    void setDouble(long columnKey, double value);

    Date getDate(long columnKey);

    void setDate(long columnKey, Date value);

    void setNull(long columnKey);

    boolean isValid();

    OsMap getValueMap(long columnKey, io.realm.RealmFieldType fieldType);
}
