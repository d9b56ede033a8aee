// Stand-in for Realm Java's io.realm.internal.ColumnInfo, the base of the generated column-key
// holders, with the members they call; see NativeEngine.
package io.realm.internal;

public abstract class ColumnInfo {
    private final boolean mutable;

    protected ColumnInfo(int columnCount, boolean mutable) {
        this.mutable = mutable;
    }

    public final long addColumnDetails(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        throw NativeEngine.absent();
    }

    /** addColumnDetails under the shortened name some proxies use. */
    public final long a(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        return addColumnDetails(javaName, internalName, objectSchemaInfo);
    }

    /** Takes the column keys of another holder of the same class. */
    public void c(ColumnInfo src) {
        copy(src, this);
    }

    /** The column key of a field. */
    public long d(String columnName) {
        throw NativeEngine.absent();
    }

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
