// Stand-in for Realm Java's io.realm.internal.UncheckedRow; see NativeEngine.
package io.realm.internal;

import java.util.Date;

/**
 * Each member throws NativeEngine.absent's exception, unlike Realm's UncheckedRow, which reads and
 * writes a native row; nothing here can make one.
 */
public class UncheckedRow implements Row {
    private UncheckedRow() {}

    @Override public long getObjectKey() { throw NativeEngine.absent(); }
    @Override public Table getTable() { throw NativeEngine.absent(); }
    @Override public boolean isNull(long columnKey) { throw NativeEngine.absent(); }
    @Override public long getLong(long columnKey) { throw NativeEngine.absent(); }
    @Override public void setLong(long columnKey, long value) { throw NativeEngine.absent(); }
    @Override public String getString(long columnKey) { throw NativeEngine.absent(); }
    @Override public void setString(long columnKey, String value) { throw NativeEngine.absent(); }
    @Override public boolean getBoolean(long columnKey) { throw NativeEngine.absent(); }
    @Override public void setBoolean(long columnKey, boolean value) { throw NativeEngine.absent(); }
    @Override public double getDouble(long columnKey) { throw NativeEngine.absent(); }
    @Override public void setDouble(long columnKey, double value) { throw NativeEngine.absent(); }
    @Override public Date getDate(long columnKey) { throw NativeEngine.absent(); }
    @Override public void setDate(long columnKey, Date value) { throw NativeEngine.absent(); }
    @Override public void setNull(long columnKey) { throw NativeEngine.absent(); }
    @Override public boolean isValid() { throw NativeEngine.absent(); }
    @Override public OsMap getValueMap(long columnKey, io.realm.RealmFieldType fieldType) { throw NativeEngine.absent(); }
}
