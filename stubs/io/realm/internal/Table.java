// Stand-in for Realm Java's io.realm.internal.Table (a native table), with the members the
// project's generated proxies call; see NativeEngine.
package io.realm.internal;

public class Table {
    public static final long NO_MATCH = -1;

    public final long nativeTableRefPtr = 0;

    private Table() {}

    public long getNativePtr() { return nativeTableRefPtr; }

    public UncheckedRow getUncheckedRow(long objectKey) { throw NativeEngine.absent(); }

    /** The table's name (k() where the proxies use the shortened name). */
    public String getName() { throw NativeEngine.absent(); }

    public String k() { return getName(); }

    /** The class name of a table name (the project's io.realm RealmAny holders read it). */
    public static String e(String tableName) { throw NativeEngine.absent(); }

    /** The key of a column by its name. */
    public long f(String columnName) { throw NativeEngine.absent(); }

    // Default values written while a proxy is under construction: column key, object key, value.
    public void q(long columnKey, long objectKey, boolean value) { throw NativeEngine.absent(); }

    public void r(long columnKey, long objectKey, java.util.Date value) { throw NativeEngine.absent(); }

    public void s(long columnKey, long objectKey, double value) { throw NativeEngine.absent(); }

    public void t(long columnKey, long objectKey, long value) { throw NativeEngine.absent(); }

    public void u(long columnKey, long objectKey) { throw NativeEngine.absent(); }

    public void v(long columnKey, long objectKey, String value) { throw NativeEngine.absent(); }

    public static void throwDuplicatePrimaryKeyException(Object value) {
        throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Value already exists: " + value);
    }

    public static long nativeFindFirstInt(long nativeTablePtr, long columnKey, long value) { throw NativeEngine.absent(); }

    public static long nativeFindFirstString(long nativeTablePtr, long columnKey, String value) { throw NativeEngine.absent(); }

    public static void nativeSetLong(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) { throw NativeEngine.absent(); }

    public static void nativeSetString(long nativeTablePtr, long columnKey, long objectKey, String value, boolean isDefault) { throw NativeEngine.absent(); }

    public static void nativeSetBoolean(long nativeTablePtr, long columnKey, long objectKey, boolean value, boolean isDefault) { throw NativeEngine.absent(); }

    public static void nativeSetDouble(long nativeTablePtr, long columnKey, long objectKey, double value, boolean isDefault) { throw NativeEngine.absent(); }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long objectKey, long value, boolean isDefault) { throw NativeEngine.absent(); }
}
