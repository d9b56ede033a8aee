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

    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
