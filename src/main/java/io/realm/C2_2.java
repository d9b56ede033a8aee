package io.realm;

import io.realm.internal.ColumnInfo;

/**
 * The column keys of UserType's table, one per stored field, as its generated proxy reads them.
 */
public final class C2_2 extends ColumnInfo {
    public long e;
    public long f;
    public long g;

    public C2_2(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public final void copy(ColumnInfo src, ColumnInfo dst) {
        final C2_2 source = (C2_2) src;
        final C2_2 target = (C2_2) dst;
        target.e = source.e;
        target.f = source.f;
        target.g = source.g;
    }
}
