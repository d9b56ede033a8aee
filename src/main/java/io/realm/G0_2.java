/*
 * Resolves column indices by name from a live Table rather than from stored fields: d asks the
 * table's f on each call, and both copy paths throw UnsupportedOperationException, so instances
 * cannot be duplicated.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public final class G0_2 extends ColumnInfo
{
    public final Table e;

    public G0_2(Table table) {
        super(0, false);
        this.e = table;
    }

    @Override
    public final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo1) {
        throw new UnsupportedOperationException("DynamicColumnIndices cannot copy");
    }

    @Override
    public final void c(ColumnInfo columnInfo) {
        throw new UnsupportedOperationException("DynamicColumnIndices cannot be copied");
    }


    @Override
    public final long d(String columnName) {
        return e.f(columnName);
    }
}
