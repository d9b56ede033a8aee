// Stand-in for Realm Java's io.realm.internal.Table (a native table), with the members the
// project's generated proxies call; see NativeEngine.
package io.realm.internal;

public class Table {
    public static final long NO_MATCH = -1;

    public final long nativeTableRefPtr = 0;

    private Table() {}

    public long getNativePtr() { return nativeTableRefPtr; }

    public UncheckedRow getUncheckedRow(long objectKey) { throw NativeEngine.absent(); }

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
